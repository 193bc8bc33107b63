/*
 * Feeds raw ICY metadata bytes to IcyMetadataDecoder and compares the first decoded entry with an
 * IcyInfo that holds the same raw bytes and the expected title and URL.
 */
package metadata.icy

import android.app.Application
import com.google.android.exoplayer2.metadata.MetadataInputBuffer
import com.google.android.exoplayer2.metadata.icy.IcyInfo
import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IcyMetadataDecoderTest {

    /**
     * Takes entry 0 of the result, and the !! fails the test if decode returns null.
     */
    private fun decode(bytes: ByteArray) = IcyMetadataDecoder().decode(MetadataInputBuffer(), ByteBuffer.wrap(bytes))!![0]

    @Test
    fun decodesTitleAndUrl() {
        val bytes = "StreamTitle='A';StreamUrl='b';".toByteArray()
        assertEquals(IcyInfo(bytes, "A", "b"), decode(bytes))
    }

    @Test
    fun fallsBackToLatin1AndKeepsTheRawBytes() {
        // 0xE9 alone is not UTF-8: Latin-1 reads it as é.
        val latin1 = "StreamTitle='Caf\u00e9';".toByteArray(Charsets.ISO_8859_1)
        assertEquals(IcyInfo(latin1, "Caf\u00e9", null), decode(latin1))

        val noPairs = byteArrayOf(0xFF.toByte(), 0xFE.toByte(), 0)
        // Input with no StreamTitle or StreamUrl pair still yields an entry, with both fields
        // null.
        assertEquals(IcyInfo(noPairs, null, null), decode(noPairs))
    }
}
