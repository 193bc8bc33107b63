package views

import android.view.View
import extensions.onClick

fun <T : View> T.click(action: (T) -> Unit) = onClick(action)

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}
