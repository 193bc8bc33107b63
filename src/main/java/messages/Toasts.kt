package messages

import android.content.Context
import android.widget.Toast

/** Shows a string resource as a toast. */
object Toasts {
    /** Shows the string [res] as a toast of [length] (Toast.LENGTH_SHORT or LENGTH_LONG). */
    @JvmStatic
    fun show(context: Context, res: Int, length: Int) {
        Toast.makeText(context, res, length).show()
    }
}

fun Context.toast(res: Int, length: Int) = Toasts.show(this, res, length)
