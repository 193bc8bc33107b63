/*
 * Starts the charging animation task when the device is plugged in, according to stored
 * preferences. On a power-connected broadcast it reads the ENABLE_ANIMATION and
 * SHOW_ONLY_LOCK_SCREEN flags and the screen's interactive state. It then may post a DeferredTask
 * to the main looper after 100 ms. Disconnect broadcasts are ignored.
 */
package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import tasks.DeferredTask

class PowerConnectReceiver : BroadcastReceiver() {
    companion object {
        const val INITIAL_STATE = 0
    }
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            Intent.ACTION_POWER_CONNECTED -> {
                // Missing keys fall back to defaults: animation enabled and lock-screen-only off,
                // so a fresh install posts the task on every connect.
                val preferences = context.getSharedPreferences("com.example.phonecharginganimation", Context.MODE_PRIVATE)

                val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
                val isInteractive = powerManager.isInteractive

                // Check if charging animation is enabled from preference
                if (preferences.getBoolean("ENABLE_ANIMATION", true)) {
                    // With lock-screen-only off, the task is posted whatever the screen state.
                    if (!preferences.getBoolean("SHOW_ONLY_LOCK_SCREEN", false)) {
                        Handler(Looper.getMainLooper()).postDelayed(
                            DeferredTask(context, 5), 100
                        )
                    } else {
                        // In lock-screen-only mode the task is posted only while the device is not
                        // interactive; otherwise nothing happens.
                        if (!isInteractive) {
                            Handler(Looper.getMainLooper()).postDelayed(
                                DeferredTask(context, 5), 100
                            )
                        }
                    }
                }
            }

            Intent.ACTION_POWER_DISCONNECTED -> {
            }
        }
    }
}
