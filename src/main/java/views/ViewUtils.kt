package views

import android.view.View

/** The album screens' view helper: stretches their folder spinner. */
object ViewUtils {
    /** Stretches [view] to a quarter more height (the album's folder spinner). */
    @JvmStatic
    fun stretchSpinner(view: View) {
        view.scaleY = 1.25f
    }
}
