package com.google.android.gms.ads.internal.overlay

import android.app.Activity

/**
 * The app's screen-on helper for the charging previews (API 27+): f and g show the activity over
 * the lock screen, h and i turn the screen on when it shows.
 */
object a_2 {
    @JvmStatic
    fun f(activity: Activity) = activity.setShowWhenLocked(true)

    @JvmStatic
    fun g(activity: Activity) = f(activity)

    @JvmStatic
    fun h(activity: Activity) = activity.setTurnScreenOn(true)

    @JvmStatic
    fun i(activity: Activity) = h(activity)
}
