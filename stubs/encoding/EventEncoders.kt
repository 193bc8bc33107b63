// Stand-in for the session events' JSON encoder: encode writes an event as JSON through Gson.
package encoding

import com.google.gson.Gson
import java.io.Writer

object EventEncoders {
    @JvmField
    val encoder = Encoder()

    class Encoder {
        fun encode(value: Any, writer: Writer) = Gson().toJson(value, writer)
    }
}
