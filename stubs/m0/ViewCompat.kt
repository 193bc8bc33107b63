// Stand-in for androidx.core's ViewCompat pieces: b1_2.a its view map, j0_2.m posts a runnable
// on the next animation frame, k0_2.d a view's layout direction; the served ViewCompat does the work.
package m0

import android.view.View
import androidx.core.view.ViewCompat
import java.util.WeakHashMap

object b1_2 {
    @JvmField
    val a = WeakHashMap<View, Any>()
}

object j0_2 {
    @JvmStatic
    fun m(view: View, action: Runnable) = ViewCompat.postOnAnimation(view, action)
}

object k0_2 {
    @JvmStatic
    fun d(view: View): Int = ViewCompat.getLayoutDirection(view)
}
