// Stand-in for the shrunk name of Kotlin's compareValues: e orders two values, null first.
package r7

object a_2 {
    @JvmStatic
    fun <T : Comparable<*>> e(a: T?, b: T?): Int = compareValues(a, b)
}
