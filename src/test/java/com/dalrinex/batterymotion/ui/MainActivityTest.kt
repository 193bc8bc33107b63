/*
 * Covers MainActivity's shell: the bottom navigation and NavHostFragment, the banner frame, back
 * handling with ExitDialog, the battery receiver's lifetime and the exact-alarm request. Each test
 * builds its own activity with Robolectric. It idles the main looper after every step, because
 * navigation and dialog work posted there runs only then.
 */
package com.dalrinex.batterymotion.ui

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.dalrinex.batterymotion.R
import com.dalrinex.batterymotion.base.dialog.ExitDialog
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
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startContentServer() {
            ContentServer.start()
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Reads the id of the destination the nav host's controller shows, so tests can compare it
     * with ids from the navigation graph.
     */
    private fun MainActivity.destination() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.currentDestination!!.id

    @Test
    fun bottomNavigationSwitchesHomeSoundAndSettingsUnderTheBanner() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        assertEquals(R.id.homeFragment, main.destination())
        // Only the nested TextView is checked, so the banner frame must keep a group as its first
        // child with that text view first inside it.
        assertEquals("Ad", ((main.binding.frameBanner.getChildAt(0) as ViewGroup).getChildAt(0) as TextView).text)
        // The loop ends on homeFragment, so each id is reached from a different screen, and every
        // switch must keep the bar visible.
        for (id in listOf(R.id.soundFragment, R.id.settingFragment, R.id.homeFragment)) {
            main.binding.bottomNavigationView.selectedItemId = id
            idle()
            assertEquals(id, main.destination())
            assertEquals(id, main.binding.bottomNavigationView.selectedItemId)
            assertEquals(View.VISIBLE, main.binding.bottomNavigationView.visibility)
        }
    }

    @Test
    fun backOnAnInnerScreenGoesBackAndOnTheTopScreenOpensExitDialogWhoseButtonCloses() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
            .navigate(R.id.action_homeFragment_to_batteryInfoFragment)
        idle()
        // An inner screen hides the bottom bar; going back must show it again.
        assertEquals(View.GONE, main.binding.bottomNavigationView.visibility)
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.homeFragment, main.destination())
        assertEquals(View.VISIBLE, main.binding.bottomNavigationView.visibility)
        // The first back only pops the stack; the ExitDialog must not appear until the top screen
        // is reached.
        assertFalse(ShadowDialog.getLatestDialog() is ExitDialog)

        main.onBackPressedDispatcher.onBackPressed()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as ExitDialog
        assertTrue(dialog.isShowing)
        dialog.binding.btnExit.performClick()
        // The exit button finishes the activity, not just the dialog.
        assertTrue(main.isFinishing)
    }

    @Test
    fun theBatteryReceiverGoesWithTheActivity() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Counts receivers on the application whose filter has ACTION_BATTERY_CHANGED. It must be
        // exactly one while the activity lives and zero after destroy, so both a second
        // registration and a leftover one fail.
        val registered = { shadowOf(controller.get().application).registeredReceivers.count { it.intentFilter.hasAction(Intent.ACTION_BATTERY_CHANGED) } }
        assertEquals(1, registered())
        controller.pause().stop().destroy()
        assertEquals(0, registered())
    }

    @Test
    fun withoutExactAlarmsMainAsksForThem() {
        // With exact alarms refused, creating MainActivity must start the settings screen for this
        // app, addressed by a package: URI.
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val asked = shadowOf(main).nextStartedActivity
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, asked.action)
        assertEquals("package:${main.packageName}", asked.dataString)
    }
}
