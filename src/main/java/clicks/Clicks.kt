package clicks

import android.view.View
import utils.clickWithDebounce

/** Runs [action] on a tap, once for a quick double tap. */
fun <T : View> T.clicks(action: (T) -> Unit) = clickWithDebounce(onClick = action)
