/*
 * Exercises App's process-level behaviour under Robolectric: sound files fetched from
 * ContentServer into filesDir, and the app-open ad shown when the app returns to the foreground.
 * Every test shares App.instance and the static fields Adjust.lastAdRevenue and AdStandIn.noFill.
 * For that reason openLeaveAndReturn clears the revenue before the return, and fill() restores the
 * fill after each test. The ad tests keep a fixed order: create and idle the activity, stop it,
 * start it again, deliver onMoveToForeground, then resume and idle so the pending load answers.
 */
package com.dalrinex.batterymotion

import android.app.Activity
import android.os.Looper
import com.adjust.sdk.Adjust
import com.dalrinex.batterymotion.ui.MainActivity
import com.dalrinex.batterymotion.ui.preview.PreviewAnimActivity
import contentserver.ContentServer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standins.AdStandIn
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppCoreTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startContentServer() {
            // Runs once before any test of the class, so the server is already up when Robolectric
            // creates App for each test.
            ContentServer.start()
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun soundsDownloadFromTheContentServerIntoFilesDir() {
        val sounds = File("stubs/content/sound/data").listFiles()!!
        // Polls every 100 ms for up to 20 seconds of real time, because the copies do not arrive
        // on the test thread. The loop ends early once every file name exists in filesDir.
        val deadline = System.currentTimeMillis() + 20_000
        while (sounds.any { !File(app.filesDir, it.name).exists() } && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
        }
        for (sound in sounds) assertArrayEquals(sound.name, sound.readBytes(), File(app.filesDir, sound.name).readBytes())
    }

    @After
    fun fill() {
        AdStandIn.noFill = false
    }

    /** Opens [cls], leaves the app and comes back to it. */
    private fun openLeaveAndReturn(cls: Class<out Activity>): ActivityController<out Activity> {
        val controller = Robolectric.buildActivity(cls).setup()
        shadowOf(Looper.getMainLooper()).idle()
        controller.pause().stop()
        // Cleared only after the first start, so revenue recorded before leaving cannot satisfy
        // the checks that follow the return.
        Adjust.lastAdRevenue = null
        controller.start()
        // On Android the manifest's ProcessLifecycleOwner provider delivers this ON_START to App;
        // Robolectric creates no provider at the start, so the test delivers it.
        App.instance.onMoveToForeground()
        return controller
    }

    @Test
    fun returnToForegroundShowsTheAppOpenAdWithItsLoadingDialog() {
        val controller = openLeaveAndReturn(MainActivity::class.java)
        // The loading dialog must already be showing before resume, while the ad load is still
        // pending.
        val loading = App.instance.activeDialog!!.dialog
        assertTrue(loading.isShowing)

        controller.resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("OpenAds", Adjust.lastAdRevenue?.adRevenueUnit)
        assertFalse(loading.isShowing)
    }

    @Test
    fun aFailedLoadOnReturnHidesTheLoadingDialog() {
        AdStandIn.noFill = true
        val controller = openLeaveAndReturn(MainActivity::class.java)
        controller.resume()
        shadowOf(Looper.getMainLooper()).idle()
        // Null because openLeaveAndReturn cleared the revenue and a failed load reports none.
        assertNull(Adjust.lastAdRevenue)
        assertFalse(App.instance.activeDialog!!.dialog.isShowing)
    }

    @Test
    fun noLoadingDialogOnAClosedActivityWhenTheAppIsOpenedAgain() {
        Robolectric.buildActivity(MainActivity::class.java).setup().pause().stop().destroy()
        // The only activity is destroyed, so the foreground event has nothing to put a dialog on,
        // and activeDialog stays null.
        App.instance.onMoveToForeground()
        assertNull(App.instance.activeDialog)
    }

    @Test
    fun noAppOpenAdOverAPreview() {
        app.getSharedPreferences("com.example.phonecharginganimation", 0).edit().putString("source_anim", "none.json").commit()
        openLeaveAndReturn(PreviewAnimActivity::class.java).resume()
        // Twenty seconds of looper time lets any pending ad load answer, so a null revenue means
        // no ad was shown over the preview.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        assertNull(Adjust.lastAdRevenue)
    }
}
