/*
 * Checks TimeChangedReceiver's effect on the app's preferences: a clock change sets two flags, and
 * any other action leaves every key untouched.
 */
package com.dalrinex.batterymotion.receiver

import android.content.Intent
import android.os.Looper
import contentserver.ContentServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TimeChangedReceiverTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startContentServer() {
            ContentServer.start()
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("com.example.phonecharginganimation", 0)

    @Test
    fun clockChangeSetsBothFlags() {
        // Sent as a broadcast rather than a direct call, so the receiver must be registered for
        // ACTION_TIME_CHANGED; idling delivers it.
        app.sendBroadcast(Intent(Intent.ACTION_TIME_CHANGED))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(prefs.getBoolean("NOTIFICATION_7H", false))
        assertTrue(prefs.getBoolean("RESET_NUMBER_REWARD", false))
    }

    @Test
    fun anotherActionSetsNothing() {
        // A snapshot of every key before the call. Equal maps afterwards mean no key was written
        // at all, not just the two flags.
        val before = prefs.all
        TimeChangedReceiver().onReceive(app, Intent(Intent.ACTION_TIMEZONE_CHANGED))
        assertEquals(before, prefs.all)
    }
}
