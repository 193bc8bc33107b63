// Stand-in for Play Billing's internal helpers (renamed zzb): zzc reads the response code of a
// billing result intent (6, error, when it has none); zzl logs a warning.
package com.google.android.gms.internal.play_billing

import android.content.Intent
import android.util.Log

object zzb {
    @JvmStatic
    fun zzc(intent: Intent?, tag: String): Int = intent?.extras?.getInt("RESPONSE_CODE", 6) ?: 6

    @JvmStatic
    fun zzl(tag: String, message: String) {
        Log.w(tag, message)
    }
}
