/*
 * Runs the dialog's onFinish callback first, then dismisses the dialog.
 */
package com.dalrinex.batterymotion.ui.dialog

class SetSuccessfullyOkClick(private val dialog: SetSuccessfullyDialog) : () -> Unit {
    override fun invoke() {
        dialog.onFinish.invoke()
        dialog.dismiss()
    }
}
