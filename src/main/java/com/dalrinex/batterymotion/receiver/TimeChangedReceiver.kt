/*
 * When the system clock is changed, sets the NOTIFICATION_7H and RESET_NUMBER_REWARD flags to true
 * in NotificationPrefs.
 */
package com.dalrinex.batterymotion.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.dalrinex.batterymotion.utils.notification.NotificationEnum
import prefs.NotificationPrefs

class TimeChangedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Any other action reaching this receiver leaves both flags untouched.
        if (Intent.ACTION_TIME_CHANGED == intent.action) {
            NotificationPrefs.setFlag(context, NotificationEnum.NOTIFICATION_7H, true)
            NotificationPrefs.setFlag(context, NotificationEnum.RESET_NUMBER_REWARD, true)
        }

    }
}
