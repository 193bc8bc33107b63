package tasks

import android.content.Context
import android.content.Intent
import com.dalrinex.batterymotion.ui.preview.PreviewAnimActivity
import com.dalrinex.batterymotion.ui.preview.PreviewAnimFileActivity

/**
 * A task that PowerConnectReceiver posts; kind 5 opens the chosen animation full screen:
 * PreviewAnimActivity for a Lottie animation (source_anim), PreviewAnimFileActivity for a video or
 * a picture (source_anim_file). Nothing opens while neither is chosen.
 */
class DeferredTask(private val context: Context, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            5 -> {
                val prefs = context.getSharedPreferences("com.example.phonecharginganimation", Context.MODE_PRIVATE)
                val screen = when {
                    !prefs.getString("source_anim", null).isNullOrEmpty() -> PreviewAnimActivity::class.java
                    !prefs.getString("source_anim_file", null).isNullOrEmpty() -> PreviewAnimFileActivity::class.java
                    else -> return
                }
                // The receiver's context is no activity, so the screen starts in a task of its own.
                context.startActivity(Intent(context, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }
}
