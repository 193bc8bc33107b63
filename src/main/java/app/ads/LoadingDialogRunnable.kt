/*
 * Same logic as DialogRunnable, used by LoadingDialog for modes other than 0. Mode 0 shows the
 * dialog if it is hidden, and any other value dismisses it if it is showing.
 */
package app.ads

class LoadingDialogRunnable(private val loader: LoadingDialog, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                if (!loader.dialog.isShowing) {loader.dialog.show()}
            }
            1 -> {
                if (loader.dialog.isShowing) {loader.dialog.dismiss()}
            }
            else -> {
                if (loader.dialog.isShowing) {loader.dialog.dismiss()}
            }
        }
    }
}
