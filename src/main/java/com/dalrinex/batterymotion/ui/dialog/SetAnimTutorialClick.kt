/*
 * Click handler that starts TutorialActivity from the dialog's context. The clicked TextView is
 * unused, and the dialog stays open.
 */
package com.dalrinex.batterymotion.ui.dialog

import android.content.Intent
import android.widget.TextView
import com.dalrinex.batterymotion.ui.splash.TutorialActivity

class SetAnimTutorialClick(private val dialog: SetAnimDialog) : (TextView) -> Unit {

    override fun invoke(view: TextView) {
        dialog.context.startActivity(Intent(dialog.context, TutorialActivity::class.java))
    }
}
