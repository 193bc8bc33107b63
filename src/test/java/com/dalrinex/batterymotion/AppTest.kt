package com.dalrinex.batterymotion

import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import com.adjust.sdk.Adjust
import com.dalrinex.batterymotion.ui.MainActivity
import contentserver.ContentServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startContentServer() {
            ContentServer.start()
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    @Test
    fun returningToTheForegroundShowsTheAppOpenAdBehindItsLoadingDialog() {
        // Android creates the manifest's providers at the process start; Robolectric leaves it to the test.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        Adjust.lastAdRevenue = null
        main.pause().stop()
        idle()
        main.start().resume()
        assertTrue(App.instance.activeDialog!!.dialog.isShowing)
        idle()
        assertFalse(App.instance.activeDialog!!.dialog.isShowing)
        // The ad was shown: its paid event reached the attribution SDK.
        assertEquals("OpenAds", Adjust.lastAdRevenue?.adRevenueUnit)
    }
}
