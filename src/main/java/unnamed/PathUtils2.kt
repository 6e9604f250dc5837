/*
 * Computes the path from a base to a target after normalizing both. It rejects targets that do not
 * match each leading parent step of the base, drops a trailing separator, and returns the
 * normalized target itself when the base is empty.
 */
package unnamed

import java.nio.file.Path
import java.nio.file.Paths

object PathUtils2 {
    @JvmField
    val emptyPath: Path = Paths.get("")
    @JvmField
    val parentPath: Path = Paths.get("..")

    @JvmStatic
    fun relativize(path: Path, base: Path): Path {
        val baseNorm = base.normalize()
        val pathNorm = path.normalize()
        var result: Path =  baseNorm.relativize(pathNorm)
        val baseNameCount = baseNorm.nameCount
        val pathNameCount = pathNorm.nameCount
        val commonNameCount = kotlin.math.min(baseNameCount, pathNameCount)
        // Each leading ".." of the base needs a ".." at the same index in the target, so base
        // "../a" with target "b" throws.
        for(i in 0 until commonNameCount) {
            if(baseNorm.getName(i) != parentPath) break
            if(pathNorm.getName(i) != parentPath) {
                throw IllegalArgumentException("Unable to compute relative path")
            }
        }

        // A trailing separator is cut from the text, so "a/" becomes "a".
        if(pathNorm == baseNorm || baseNorm != emptyPath) {
            val name = result.toString()
            result = if (name.endsWith(result.fileSystem.separator)) {
                result.fileSystem.getPath(name.dropLast(result.fileSystem.separator.length))
            } else {
                result
            }
        } else {
            // relative to an empty base the normalized path itself is the answer
            result = pathNorm
        }
        return result
    }
}
