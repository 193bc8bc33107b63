/*
 * Opens the battery information screen in the main activity, feeds it a charge counter and one
 * battery broadcast, and checks the eight info rows, the percent and the back button. The counter
 * is set before the activity exists, and the broadcast is sent after navigating. The looper is
 * idled before any view is read, so the screen has handled both.
 */
package com.dalrinex.batterymotion.ui.info

import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.dalrinex.batterymotion.R
import com.dalrinex.batterymotion.ui.MainActivity
import com.library.libads.NativeAdSmallView
import contentserver.ContentServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BatteryInfoFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startContentServer() {
            ContentServer.start()
        }
    }

    @Test
    fun batteryInformationShowsItsEightRowsFromABatteryBroadcastAndGoesBack() {
        val app = RuntimeEnvironment.getApplication()
        // 2000 mAh left at 50%: a 4000 mAh battery.
        shadowOf(app.getSystemService(Context.BATTERY_SERVICE) as BatteryManager)
            .setLongProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER, 2_000_000L)
        // BATTERY_PROPERTY_CHARGE_COUNTER is in microampere-hours, so 2_000_000L is the 2000 mAh
        // the capacity is worked from.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.action_homeFragment_to_batteryInfoFragment)
        // Temperature is in tenths of a degree: 315 is 31.5 °C, and 31.5 × 9/5 + 32 = 88.7 °F. The
        // voltage is in millivolts, so it shows as "4200 mV".
        app.sendBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 50)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_FULL)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4200)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 315)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion")
        )
        shadowOf(Looper.getMainLooper()).idle()

        val info = host.childFragmentManager.primaryNavigationFragment as BatteryInfoFragment
        val rows = info.binding.llInfo
        // There are nine children: the eight rows plus an ad view at index 2, which the pairing
        // below skips.
        assertEquals(9, rows.childCount)
        assertTrue(rows.getChildAt(2) is NativeAdSmallView)
        // Pairs each row's category label with its result, in on-screen order.
        val shown = (0 until 9).filter { it != 2 }.map {
            val row = rows.getChildAt(it)
            row.findViewById<TextView>(R.id.tvCategory).text.toString() to row.findViewById<TextView>(R.id.tvResult).text.toString()
        }
        assertEquals(
            listOf(
                main.getString(R.string.temperature) to "31.5 °C / 88.7 °F",
                main.getString(R.string.capacity) to "4000.0 mAh",
                main.getString(R.string.health) to "Good",
                main.getString(R.string.level) to "50%",
                main.getString(R.string.power_source) to "AC charger",
                main.getString(R.string.status) to "Full",
                main.getString(R.string.technology) to "Li-ion",
                main.getString(R.string.voltage) to "4200 mV",
            ),
            shown,
        )
        assertEquals("50%", info.binding.tvPercent.text.toString())

        // The toolbar image pops back to home, which is on the back stack because the screen was
        // reached by an action from home.
        info.binding.toolbar.image.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.homeFragment, host.navController.currentDestination!!.id)
    }
}
