/*
 * Click helpers that give the action the tapped view typed as itself. All of them except onClick
 * and setOnClick go through clickWithDebounce.
 */
package extensions

import android.view.View
import utils.clickWithDebounce

/** Runs [action] on each tap. */
fun <T : View> T.onClick(action: (T) -> Unit) {
    setOnClickListener { action(this) }
}

fun <T : View> T.setOnClick(action: (T) -> Unit) = onClick(action)

/** Runs [action] on a tap, once for a quick double tap. */
fun <T : View> T.setOnSingleClick(action: (T) -> Unit) = clickWithDebounce(onClick = action)

/** Runs [action] on a tap with a short press-in animation of the view. */
fun <T : View> T.clickWithAnimation(action: (T) -> Unit) = clickWithDebounce {
    // The view shrinks to 90% over 80 ms and then grows back over 80 ms. action runs at once, not
    // after the animation ends.
    animate().scaleX(0.9f).scaleY(0.9f).setDuration(80).withEndAction {
        animate().scaleX(1f).scaleY(1f).setDuration(80).start()
    }.start()
    action(this)
}

object FlowCollectors {
    @JvmStatic
    fun <T : View> setOnSafeClickListener(view: T, action: (T) -> Unit) = view.clickWithDebounce(onClick = action)
}
