// Stand-in for a charsets holder of an outside library: b is ISO-8859-1 (Latin-1), c UTF-8.
package q9

import java.nio.charset.Charset

object e_2 {
    @JvmField
    val b: Charset = Charsets.ISO_8859_1

    @JvmField
    val c: Charset = Charsets.UTF_8
}
