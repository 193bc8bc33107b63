// Stand-in for Material's settle runnable of SwipeDismissBehavior: once the view has settled,
// a dismissed view is reported to the behaviour's listener.
package androidx.lifecycle

import android.view.View
import ui.swipe.SwipeDismissBehavior

class v0_2(val behavior: SwipeDismissBehavior<*>, val view: View, val dismissed: Boolean) : Runnable {
    override fun run() {
        if (dismissed) behavior.listener?.onDismiss(view)
    }
}
