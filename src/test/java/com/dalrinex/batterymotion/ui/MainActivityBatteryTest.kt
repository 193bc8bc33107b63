package com.dalrinex.batterymotion.ui

import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import com.dalrinex.batterymotion.App
import contentserver.ContentServer
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityBatteryTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startContentServer() {
            ContentServer.start()
        }
    }

    @Test
    fun batteryBroadcastIsStoredAndItsLevelReachesAppsObservers() {
        val levels = ArrayList<Any?>()
        App.instance.lifecycleRegistry.observeForever { levels.add(it) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.sendBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 57)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 315)
        )
        shadowOf(Looper.getMainLooper()).idle()

        val prefs = activity.getSharePreference()
        assertEquals(57, prefs.level)
        assertEquals(BatteryManager.BATTERY_STATUS_CHARGING, prefs.status)
        assertEquals(31.5f, prefs.temperature)
        assertEquals(57, levels.last())
    }
}
