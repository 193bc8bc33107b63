package app.http.headers

import http.HeaderSet
import io.LineSource
import java.io.EOFException
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class HeaderReaderTest {

    @Test
    fun readsLinesUpToTheBlankOne() {
        val source = Buffer().writeUtf8("Content-Type: text/plain\r\nX-Count:1\r\n\r\nbody")
        val reader = HeaderReader(LineSource(source))

        assertEquals(HeaderSet(listOf("Content-Type", "text/plain", "X-Count", "1")), reader.readHeaders())
        assertEquals("body", source.readUtf8())
        assertEquals(262144L - 24 - 9, reader.limit)
    }

    @Test
    fun failsWhenAllLinesTogetherPassTheLimit() {
        // Each line alone is under 256 KiB; the second one is not within what the first left.
        val line = "X-Long: " + "a".repeat(150_000)
        val reader = HeaderReader(LineSource(Buffer().writeUtf8("$line\r\n$line\r\n\r\n")))

        assertThrows(EOFException::class.java) { reader.readHeaders() }
    }
}
