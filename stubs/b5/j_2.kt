// Stand-in for the base of ExoPlayer's simple metadata decoders: b decodes one frame whose
// bytes are in inputBuffer.
package b5

import com.google.android.exoplayer2.metadata.Metadata
import java.nio.ByteBuffer
import v7.b_2

abstract class j_2 {
    abstract fun b(frame: b_2, inputBuffer: ByteBuffer): Metadata?
}
