/*
 * Shows or dismisses the dialog of a LoadingDialog on the thread that runs it. LoadingDialog posts
 * it to the UI thread.
 */
package app.ads

class DialogRunnable(private val loader: LoadingDialog, private val mode: Int) : Runnable {
    override fun run() {
        // Mode 0 shows the dialog, and mode 1 or any other value dismisses it. The isShowing
        // checks make repeated posts harmless.
        when (mode) {
            0 -> {
                if (!loader.dialog.isShowing) {
                    loader.dialog.show()
                }
            }
            1 -> {
                if (loader.dialog.isShowing) {
                    loader.dialog.dismiss()
                }
            }
            else -> {
                if (loader.dialog.isShowing) {
                    loader.dialog.dismiss()
                }
            }
        }
    }
}
