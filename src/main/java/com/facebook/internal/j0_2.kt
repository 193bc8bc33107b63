package com.facebook.internal

import android.view.View

object j0_2 {
    /** Hides [view] (GONE). */
    @JvmStatic
    fun A(view: View) {
        view.visibility = View.GONE
    }

    /** Shows [view]. */
    @JvmStatic
    fun V(view: View) {
        view.visibility = View.VISIBLE
    }

    /** Stretches [view] to a quarter more height (the album's folder spinner). */
    @JvmStatic
    fun b(view: View) {
        view.scaleY = 1.25f
    }
}
