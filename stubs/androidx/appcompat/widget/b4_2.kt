// Stand-in for a factory (r_2, d builds its object) and the seven parts it is built from
// (b4_2): types only.
package androidx.appcompat.widget

class b4_2(
    @JvmField val a: Any?,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val e: Any?,
    @JvmField val f: Any?,
    @JvmField val g: Any?,
)

interface r_2 {
    fun d(): Any
}
