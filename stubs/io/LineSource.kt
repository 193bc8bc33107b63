// Stand-in for the buffered source of an HTTP client: reads lines from an okio source.
package io

import java.io.EOFException
import okio.BufferedSource

class LineSource(private val source: BufferedSource) {
    /** The next line without its line break; EOFException when none ends within limit bytes. */
    @Throws(EOFException::class)
    fun readUtf8LineStrict(limit: Long): String = source.readUtf8LineStrict(limit)
}
