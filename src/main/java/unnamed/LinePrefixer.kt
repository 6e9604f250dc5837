/*
 * Returns each line with the fixed prefix in front: prefix "> " with line "a" gives "> a".
 */
package unnamed

private class LinePrefixer(private val prefix: String) : (String) -> Any {
    override fun invoke(line: String): Any {
        return StringBuilder().append(prefix).append(line).toString()
    }
}
