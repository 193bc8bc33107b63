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

    /** Whether the user restricted data processing (the served SDK's data processing options). */
    @JvmStatic
    fun G(): Boolean = Utility.isDataProcessingRestricted
}
