/*
 * Kind 9 turns each battery broadcast into preference values and a live level. It reads the
 * intent's extras, derives a full capacity from the charge counter, writes everything in one
 * editor and then sets batteryLevel. Any other kind ignores the broadcast.
 */
package com.dalrinex.batterymotion.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import com.dalrinex.batterymotion.App
import com.dalrinex.batterymotion.ui.MainActivity

/**
 * The app's receivers, by kind. Kind 9 is MainActivity's battery receiver: it stores the battery
 * broadcast under the keys the screens read and publishes the level on App's batteryLevel.
 */
class BatteryReceiver(private val target: Any, private val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (kind) {
            9 -> {
                val activity = target as MainActivity
                // -1 marks a broadcast with no level; it is stored and published as is.
                val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                val batteryManager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager?
                // The charge counter (µAh) at this level, scaled to a full battery
                val chargeCounter = batteryManager?.getLongProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER) ?: 0L
                // CAPACITY is the counter times 100 divided by the level, so 2,000,000 µAh at 50%
                // gives 4,000,000. At level 0 or -1 the raw counter is stored, which avoids
                // dividing by zero.
                activity.getSharePreference().prefs.edit()
                    .putInt("EXTRA_LEVEL", level)
                    .putInt("EXTRA_STATUS", intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1))
                    .putInt("EXTRA_HEALTH", intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0))
                    .putInt("EXTRA_PLUGGED", intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0))
                    .putInt("EXTRA_VOLTAGE", intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0))
                    // EXTRA_TEMPERATURE is in tenths of a degree Celsius
                    .putFloat("EXTRA_TEMPERATURE", intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f)
                    .putString("EXTRA_TECHNOLOGY", intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY) ?: "")
                    .putLong("CAPACITY", if (level > 0) chargeCounter * 100 / level else chargeCounter)
                    .apply()
                (activity.application as App).batteryLevel.value = level
            }
        }
    }
}
