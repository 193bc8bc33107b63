// Stand-in for Material's text-drawable helper: d marks the text width for measuring again,
// e holds its delegate (h_2) weakly.
package com.google.android.material.internal

import java.lang.ref.WeakReference

class i_2(delegate: h_2?) {
    @JvmField
    var d = true

    @JvmField
    val e: WeakReference<h_2?> = WeakReference(delegate)
}
