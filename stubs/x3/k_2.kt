// Stand-in for Glide's image-header reader: b reads an unsigned 16-bit value, f an unsigned
// byte, skip skips bytes; EndOfFileException tells the end of the data.
package x3

import java.io.IOException

/**
 * Glide's reader also has read(buffer, byteCount); this one has none.
 */
interface k_2 {
    fun b(): Int

    fun f(): Short

    fun skip(byteCount: Long): Long

    class EndOfFileException : IOException()
}
