package views

import android.view.View

/** Small view helpers the screens call: hide or show a view, stretch the album's spinner. */
object ViewUtils {
    /** Hides [view] (GONE). */
    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    /** Shows [view]. */
    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    /** Stretches [view] to a quarter more height (the album's folder spinner). */
    @JvmStatic
    fun stretchSpinner(view: View) {
        view.scaleY = 1.25f
    }
}
