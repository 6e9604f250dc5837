/*
 * Holds a suspend block and its argument, and runs one on the other.
 */
package androidx.datastore.core

internal class InvokeLambda(
    private val block: suspend (Any?) -> Any?,
    private val receiver: Any?,
) {
    suspend fun invoke(): Any? {
        return block(receiver)
    }
}
