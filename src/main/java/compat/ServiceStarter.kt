/*
 * Delegates to ContextCompat.startForegroundService, which calls startForegroundService on API 26
 * and later and startService before that.
 */
package compat

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat

object ServiceStarter {
    /** Starts a service that goes to the foreground once started (API 26+). */
    @JvmStatic
    fun start(context: Context, intent: Intent) {
        ContextCompat.startForegroundService(context, intent)
    }
}
