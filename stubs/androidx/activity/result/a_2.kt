// Stand-in for AndroidX Activity's result callback: c gets the result.
package androidx.activity.result

interface a_2 {
    fun c(o: Any?)
}
