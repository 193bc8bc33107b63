package com.facebook.internal

import android.content.Context
import android.widget.Toast

object i_2 {
    /** Shows the string [res] as a toast of [length] (Toast.LENGTH_SHORT or LENGTH_LONG). */
    @JvmStatic
    fun l(context: Context, res: Int, length: Int) {
        Toast.makeText(context, res, length).show()
    }
}

fun Context.toast(res: Int, length: Int) = i_2.l(this, res, length)
