// Stand-in for material 1.8's SideSheetBehavior (material here is 1.4): the behavior with the
// sheet's width (l) and expanded offset (m) that Dispatcher reads.
package com.google.android.material.sidesheet

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout

class SideSheetBehavior<V : View> : CoordinatorLayout.Behavior<V>() {
    @JvmField
    var l = 0

    @JvmField
    var m = 0
}
