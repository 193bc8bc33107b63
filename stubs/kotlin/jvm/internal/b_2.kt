// Stand-in for a version type of an outside library: a major.minor version, and m(), whether
// the code runs on Android's own runtime.
package kotlin.jvm.internal

class b_2(val major: Int, val minor: Int) {
    companion object {
        @JvmStatic
        fun m(): Boolean = System.getProperty("java.vm.name") == "Dalvik"
    }
}
