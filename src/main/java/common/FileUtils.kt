/*
 * Checks File.canRead before opening, so a missing path yields null rather than
 * FileNotFoundException; callers close the stream.
 */
package common

import java.io.File
import java.io.FileInputStream
import java.io.InputStream

object FileUtils {
    /** Opens the file at [path] for reading, or gives null when it can't be read. */
    @JvmStatic
    fun openStream(path: String): InputStream? =
        File(path).takeIf { it.canRead() }?.let { FileInputStream(it) }
}
