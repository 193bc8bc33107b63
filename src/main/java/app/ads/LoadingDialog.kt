/*
 * Builds a transparent, full-screen loading dialog once, in init. It shows or hides the dialog by
 * posting runnables to the activity's UI thread, so show and hide may be called from any thread.
 * The runnables reach the dialog through the public dialog field.
 */
package app.ads

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.dalrinex.batterymotion.R

/**
 * Full-screen, non-cancelable loading dialog. Mode 0 shows and hides it through
 * [DialogRunnable], any other mode through [LoadingDialogRunnable].
 * */

class LoadingDialog(private val activity: Activity, private val mode: Int = 0) {
    /**
     * Tied to the activity passed in and shared with both runnable classes, which read its
     * isShowing state.
     */
    val dialog = Dialog(activity)

    init {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_loading_open_ads)

        // The !! throws during construction if the dialog has no window.
        val dialogWindow = dialog.window!!

        val layoutParams = dialogWindow.attributes
        layoutParams.gravity = Gravity.CENTER

        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        // Writes back the gravity change made to the attributes object above.
        dialogWindow.attributes = layoutParams
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent)
        // MATCH_PARENT in both directions, together with the transparent background, makes the
        // dialog cover the whole activity.
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)

        // The text view is optional. Without it, the layout's own text stays unchanged.
        val tvLoadingAds: TextView? = dialog.findViewById(R.id.tvLoadingAds)
        if(tvLoadingAds != null) {
            val desc = activity.getString(R.string.is_running_please_wait)
            // Fills the format placeholder of the string resource with the app name.
            tvLoadingAds.text = String.format(desc, activity.getString(R.string.app_name))
        }
    }

    fun show() {
        when (mode) {
            0 -> {
                // Any exception from posting is caught and ignored, so show never throws to its
                // caller.
                try {
                    activity.runOnUiThread(DialogRunnable(this, 0))
                }catch (e: Exception) {

                }
            }
            1 -> {
                try {
                    activity.runOnUiThread(LoadingDialogRunnable(this, 0))
                }catch (e: Exception) {

                }
            }
            else -> {
                try {
                    activity.runOnUiThread(LoadingDialogRunnable(this, 0))
                }catch (e: Exception) {

                }
            }
        }
    }

    /**
     * Posts the dismiss step. The runnable only dismisses the dialog if it is showing, so hiding
     * twice does nothing.
     */
    fun hide() {
        when (mode) {
            0 -> {
                try {
                    activity.runOnUiThread(DialogRunnable(this, 1))
                }catch (e: Exception) {

                }
            }
            1 -> {
                try {
                    activity.runOnUiThread(LoadingDialogRunnable(this, 1))
                }catch (e: Exception) {

                }
            }
            else -> {
                try {
                    activity.runOnUiThread(LoadingDialogRunnable(this, 1))
                }catch (e: Exception) {

                }
            }
        }
    }

    /**
     * Alias of hide with no extra cleanup.
     */
    fun dismiss() = hide()
}
