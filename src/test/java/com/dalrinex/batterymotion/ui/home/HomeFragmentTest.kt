/*
 * Runs the real main activity and checks its home screen: the percent and status from a battery
 * broadcast, the six options and what each opens, and the guide on the first open. The helpers
 * reach the home fragment through the nav host's primary fragment. An option is tapped by
 * scrolling the list until the row with the wanted text is bound. The main looper is idled after
 * each step, so broadcasts, clicks and navigation have run before the asserts.
 */
package com.dalrinex.batterymotion.ui.home

import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.dalrinex.batterymotion.R
import com.dalrinex.batterymotion.ui.MainActivity
import com.dalrinex.batterymotion.ui.iap.BuyCoinActivity
import com.dalrinex.batterymotion.ui.splash.TutorialActivity
import contentserver.ContentServer
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startContentServer() {
            ContentServer.start()
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * primaryNavigationFragment is the fragment of the current destination, so this cast holds
     * only while home is on top.
     */
    private fun MainActivity.home() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment as HomeFragment

    private fun MainActivity.navController() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    private fun MainActivity.tapOption(title: Int) {
        val list = home().binding.rcvOption
        for (position in 0 until list.adapter!!.itemCount) {
            // Scrolling to each position and idling makes the RecyclerView bind that row, so its
            // view holder is not null. The first row whose text equals the title is clicked, and
            // the method returns.
            list.scrollToPosition(position)
            idle()
            val row = list.findViewHolderForAdapterPosition(position)!!.itemView as TextView
            if (row.text == getString(title)) return row.performClick().let { idle() }
        }
        // This line is reached only when no row matched, and the message names the missing title.
        throw AssertionError("no option ${getString(title)}")
    }

    @Test
    fun homeShowsTheStoredPercentAndStatusAndItsOptionsOpenTheirScreens() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The broadcast is sent after setup, so the registered receiver gets it. Level 57 shows as
        // "57%", and the charging status shows as the charging string.
        app.sendBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 57)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
        )
        idle()
        val home = main.home()
        assertEquals("57%", home.binding.tvPercent.text.toString())
        assertEquals(main.getString(R.string.charging), home.binding.tvCharge.text.toString())
        assertEquals(6, home.binding.rcvOption.adapter!!.itemCount)

        main.tapOption(R.string.shop)
        // nextStartedActivity removes each intent from the queue, so each assert sees only the
        // intent its own tap started.
        assertEquals(BuyCoinActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        main.tapOption(R.string.setup_tutorial_home)
        assertEquals(TutorialActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        main.tapOption(R.string.invite_friends_home)
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The share text is the app's store page for its own package name, followed by a trailing
        // space.
        assertEquals("https://play.google.com/store/apps/details?id=${app.packageName} ", share.getStringExtra(Intent.EXTRA_TEXT))

        // Each of these options navigates inside the nav graph. Popping back and idling returns to
        // home, so the next tapOption finds the option list again.
        for ((title, destination) in listOf(
            R.string.wallpaper to R.id.wallpaperFragment,
            R.string.charging_animation_home to R.id.animFragment,
            R.string.battery_information_home to R.id.batteryInfoFragment,
        )) {
            main.tapOption(title)
            assertEquals(destination, main.navController().currentDestination!!.id)
            main.navController().popBackStack()
            idle()
        }
    }

    @Test
    fun theGuideShowsOnTheFirstOpenOnlyAndTheGiftOpensTheRewardDialog() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        assertEquals(View.VISIBLE, first.home().binding.tvGuide.visibility)
        first.home().binding.imgGift.performClick()
        idle()
        // The dialog is matched by its simple class name.
        assertEquals("VideoRewardsDialog", ShadowDialog.getLatestDialog().javaClass.simpleName)

        // This second activity is built after the first one was opened, and it finds the guide
        // hidden. The first open therefore changed the state it reads.
        val second = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        assertEquals(View.GONE, second.home().binding.tvGuide.visibility)
    }
}
