/*
 * Walks the setup tutorial through its permission steps and checks the progress bar, the
 * strikethrough on finished steps and the matching switches. Each step's tap starts a settings
 * screen for a result. The test grants the permission through a shadow, then delivers that result.
 * The wallpaper row then opens MainActivity at the wallpaper destination, and the toolbar frame
 * closes the tutorial.
 */
package com.dalrinex.batterymotion.ui.splash

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import android.text.Spanned
import android.text.style.StrikethroughSpan
import androidx.navigation.fragment.NavHostFragment
import com.dalrinex.batterymotion.R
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class TutorialActivityTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startContentServer() {
            ContentServer.start()
        }
    }

    /**
     * True only for styled text that holds at least one StrikethroughSpan anywhere in it; plain
     * strings count as not struck.
     */
    private fun struck(text: CharSequence) =
        text is Spanned && text.getSpans(0, text.length, StrikethroughSpan::class.java).isNotEmpty()

    @Test
    fun eachGrantedStepAddsItsShareAndStrikesItThrough() {
        val app = RuntimeEnvironment.getApplication()
        val tutorial = Robolectric.buildActivity(TutorialActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val binding = tutorial.binding
        assertEquals(0, binding.progressBar.progress)
        assertFalse(struck(binding.titleCta.text))

        binding.titleCta.performClick()
        val overlay = shadowOf(tutorial).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.intent.action)
        ShadowSettings.setCanDrawOverlays(true)
        // The result code is CANCELED, yet the step still counts, so progress follows the granted
        // overlay permission and not the returned code.
        shadowOf(tutorial).receiveResult(overlay.intent, Activity.RESULT_CANCELED, null)
        // Progress goes from 0 to 40 after the overlay step, then to 60 after battery
        // optimization, so the two steps add 40 and 20.
        assertEquals(40, binding.progressBar.progress)
        assertTrue(struck(binding.titleCta.text))
        assertTrue(binding.headerBinding.switchButton.isChecked)
        assertEquals("Charging animation setting complete: 40%", binding.actionCta.text.toString())

        binding.subtitleCta.performClick()
        val battery = shadowOf(tutorial).nextStartedActivityForResult
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, battery.intent.action)
        assertEquals("package:${app.packageName}", battery.intent.dataString)
        shadowOf(app.getSystemService(Context.POWER_SERVICE) as PowerManager).setIgnoringBatteryOptimizations(app.packageName, true)
        shadowOf(tutorial).receiveResult(battery.intent, Activity.RESULT_OK, null)
        assertEquals(60, binding.progressBar.progress)
        assertTrue(struck(binding.priceCta.text))
        assertTrue(binding.footerBinding.switchButton.isChecked)

        binding.wallpaperBinding.wallpaperLayout.performClick()
        val main = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // Building MainActivity from the started intent shows that the intent alone is enough to
        // open the wallpaper destination.
        val host = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
            .supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.wallpaperFragment, host.navController.currentDestination!!.id)
        binding.toolbarBinding.frame.performClick()
        assertTrue(tutorial.isFinishing)
    }
}
