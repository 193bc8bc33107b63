/*
 * Opens MainActivity, switches the bottom navigation to the settings tab and taps each settings
 * row in turn. The settings view is taken from the nav host's primary navigation fragment, which
 * is whatever destination the controller shows at that moment. The feedback, privacy and language
 * rows must each start their own activity without a true fromSplash extra. The rate row must show
 * a RateDialog.
 */
package com.dalrinex.batterymotion.ui.setting

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.dalrinex.batterymotion.R
import com.dalrinex.batterymotion.ui.MainActivity
import com.dalrinex.batterymotion.ui.dialog.RateDialog
import com.dalrinex.batterymotion.ui.language.LanguageActivity
import com.dalrinex.batterymotion.ui.splash.SecureActivity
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startContentServer() {
            ContentServer.start()
        }
    }

    @Test
    fun theSettingsTabOpensFeedbackRatePrivacyAndLanguage() {
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.bottomNavigationView.selectedItemId = R.id.settingFragment
        // Draining the looper lets the fragment change for the new tab complete before its view is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val setting = (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!.requireView()

        for ((row, screen) in listOf(
            R.id.tvFeedback to FeedbackActivity::class.java,
            R.id.tvPrivacy to SecureActivity::class.java,
            R.id.tvLanguage to LanguageActivity::class.java,
        )) {
            setting.findViewById<View>(row).performClick()
            // Each tap starts one activity, and taking its intent off the queue means the next
            // row's check sees only its own intent.
            val next = shadowOf(app).nextStartedActivity
            assertEquals(screen.name, next.component!!.className)
            // The language screen opened here is not the first run's: confirming goes back to main.
            assertFalse(next.getBooleanExtra("fromSplash", false))
        }
        // The rate row opens a dialog rather than an activity, so it is checked through
        // ShadowDialog after the loop.
        setting.findViewById<View>(R.id.tvRate).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is RateDialog)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
