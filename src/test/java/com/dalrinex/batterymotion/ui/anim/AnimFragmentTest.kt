/*
 * Drives the animation catalogue reached from MainActivity's second home option. It covers
 * category tabs, the current animation, album permissions, free and premium items, interstitial
 * pacing, and applying Lottie, video and picture files, plus gem rewards. Tests share the
 * preferences file com.example.phonecharginganimation through prefs and AnimPreferences, and
 * reset() clears the shared counters before each test. Time moves only through idle(), which runs
 * the main looper for simulated seconds, while waitFor also sleeps real time for downloads from
 * ContentServer. Uncaught exceptions on the test thread are collected, and noCrash fails the test
 * if any arrived.
 */
package com.dalrinex.batterymotion.ui.anim

import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.battery.AnimPreferences
import app.battery.FirebaseHelper
import com.airbnb.lottie.LottieAnimationView
import com.dalrinex.batterymotion.R
import com.dalrinex.batterymotion.ui.MainActivity
import com.dalrinex.batterymotion.ui.custom.AlbumFragment
import com.dalrinex.batterymotion.ui.dialog.DialogItemVip
import com.dalrinex.batterymotion.ui.preview.PreviewAnimActivity
import com.dalrinex.batterymotion.ui.iap.BuyCoinActivity
import com.google.android.material.tabs.TabLayout
import contentserver.ContentServer
import dialogs.SuccessDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AnimFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startContentServer() {
            ContentServer.start()
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("com.example.phonecharginganimation", Context.MODE_PRIVATE)
    private val preference = AnimPreferences(app)

    /**
     * Throwables caught on the test thread, collected so noCrash can fail the test after it ends.
     */
    private val crashes = ArrayList<Throwable>()

    @Before
    fun reset() {
        // Resets state that outlives a test: the click counter that
        // everyThirdOpenShowsAnInterstitialFirst depends on, a fixed ANDROID_ID, zero gems and a
        // granted overlay permission.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes.add(e) }
        AnimInnerFragment.clickCount = 0
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        preference.saveGemCount(0)
        ShadowSettings.setCanDrawOverlays(true)
    }

    @After
    fun noCrash() = assertEquals(listOf<Throwable>(), crashes)

    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun waitFor(condition: () -> Boolean) {
        // Up to 100 rounds of a 100 ms real sleep plus one simulated second, about ten seconds of
        // wall time. It returns silently if the condition never holds, leaving the caller's
        // assertion to report the failure.
        repeat(100) { if (condition()) return; Thread.sleep(100); idle() }
    }

    private fun tap(list: RecyclerView, position: Int) {
        // Laid out in a 1080 by 1920 frame so the holder for the position exists;
        // findViewHolderForAdapterPosition returns null for items that are not laid out.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * Position 1 of the home options opens the catalogue. A caller passes its own controller when
     * it needs lifecycle calls on it later.
     */
    private fun openCatalogue(controller: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()): MainActivity {
        val activity = controller.get()
        idle()
        tap(activity.findViewById(R.id.rcvOption), 1)
        idle()
        return activity
    }

    private fun navController(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    private fun destination(activity: MainActivity) = navController(activity).currentDestination!!.id

    private fun click(view: View?) { view!!.performClick(); idle() }

    @Test
    fun catalogueShowsTheCategoriesAsTabsAndTheCurrentAnimation() {
        // Copies the server's Lottie file into filesDir and records its path, so the
        // current-animation card has a composition to load.
        val chosen = File(app.filesDir, "1.json").apply { writeText(File("stubs/content/anim/lottie/1.json").readText()) }
        prefs.edit().putString("source_anim", chosen.path).commit()
        val activity = openCatalogue()
        assertEquals(R.id.animFragment, destination(activity))
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("Hot", "Neon", "Video"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val current = activity.findViewById<View>(R.id.current)
        assertNotNull(current.findViewById<LottieAnimationView>(R.id.loading).composition)
        click(current)
        assertEquals(PreviewAnimActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun theBalanceShowsGemsGotWhileAnotherScreenWasInFront() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        openCatalogue(controller)
        preference.saveGemCount(5)
        // Gems are saved while the catalogue is in front; the full stop-and-return path must
        // refresh tvGem to 5.
        controller.pause().stop().restart().start().resume()
        assertEquals("5", controller.get().findViewById<TextView>(R.id.tvGem).text.toString())
    }

    @Test
    fun addAsksForTheAlbumPermissionsThenOpensTheVideoAlbum() {
        val activity = openCatalogue()
        click(activity.findViewById(R.id.btnAdd))
        var request = shadowOf(activity).lastRequestedPermission
        // Every result is -1, meaning denied, so no dialog may follow. The second round grants the
        // permissions in the shadow and answers with zeros, meaning granted, which opens the
        // dialog offering a video or other album.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { -1 })
        idle()
        assertNull(ShadowDialog.getLatestDialog())
        click(activity.findViewById(R.id.btnAdd))
        request = shadowOf(activity).lastRequestedPermission
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
        idle()
        // tvVideo picks video, so the AlbumFragment reached must have isVideo set.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvVideo))
        assertEquals(R.id.albumFragment, destination(activity))
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertTrue((host.childFragmentManager.primaryNavigationFragment as AlbumFragment).isVideo)
    }

    @Test
    fun recommendListOpensThePremiumDialog() {
        val activity = openCatalogue()
        click(activity.findViewById(R.id.tvRecommend))
        assertEquals(R.id.listAnimFragment, destination(activity))
        val list = activity.findViewById<RecyclerView>(R.id.list)
        // The recommend list holds two items; tapping the first opens DialogItemVip instead of
        // navigating.
        assertEquals(2, list.adapter!!.itemCount)
        tap(list, 0)
        idle()
        assertTrue(ShadowDialog.getLatestDialog() is DialogItemVip)
    }

    @Test
    fun everyThirdOpenShowsAnInterstitialFirst() {
        val activity = openCatalogue()
        for (open in 1..3) {
            // clickCount was reset to zero, so opens one and two navigate at once. On the third,
            // the loading dialog is showing and the destination stays animFragment until idle()
            // lets the interstitial finish.
            tap(activity.findViewById(R.id.rcvFreeZone), 0)
            // the third open waits for the interstitial behind its loading dialog
            val loading = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.tvLoadingAds)
            assertEquals(open == 3, loading != null && destination(activity) == R.id.animFragment)
            idle()
            assertEquals(R.id.setAnimJsonFragment, destination(activity))
            // Pops back to the catalogue so each round taps from the same screen.
            navController(activity).popBackStack()
            idle()
        }
    }

    @Test
    fun freeLottieItemIsAppliedThroughTheOptionsSheet() {
        val activity = openCatalogue()
        tap(activity.findViewById(R.id.rcvFreeZone), 0)
        idle()
        assertEquals(R.id.setAnimJsonFragment, destination(activity))
        val file = app.filesDir.path + "/1.json"
        // The download and the composition do not arrive synchronously, so this polls until the
        // file is in filesDir and the view has a composition.
        waitFor { File(file).exists() && activity.findViewById<LottieAnimationView>(R.id.lottie).composition != null }
        assertNotNull(activity.findViewById<LottieAnimationView>(R.id.lottie).composition)
        click(activity.findViewById(R.id.tvSet))
        val sheet = ShadowDialog.getLatestDialog()
        // Duration position 2 must store 30 and option position 1 must store 1, as the checks on
        // value_spinner_1 and value_spinner_2 after btnSetNow require.
        sheet.findViewById<Spinner>(R.id.spinnerDuration).setSelection(2)
        sheet.findViewById<Spinner>(R.id.spinnerOption).setSelection(1)
        click(sheet.findViewById(R.id.btnSetNow))
        assertEquals(file, prefs.getString("source_anim", null))
        assertEquals(30, prefs.getInt("value_spinner_1", 0))
        assertEquals(1, prefs.getInt("value_spinner_2", 0))
        // The button of the dialog shown after applying must, within two seconds, start
        // MainActivity.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.button))
        idle(2)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun setAsksForTheOverlayPermissionWhenMissing() {
        // Without overlay permission, the button of the dialog that tvSet opens starts the overlay
        // settings for a result. Granting the permission and returning RESULT_OK must close that
        // dialog.
        ShadowSettings.setCanDrawOverlays(false)
        val activity = openCatalogue()
        tap(activity.findViewById(R.id.rcvFreeZone), 0)
        idle()
        click(activity.findViewById(R.id.tvSet))
        val dialog = ShadowDialog.getLatestDialog()
        click(dialog.findViewById(R.id.button))
        val settings = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.action)
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(activity).receiveResult(settings, android.app.Activity.RESULT_OK, null)
        idle()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun videoItemIsAppliedWithItsSoundFlag() {
        val activity = openCatalogue()
        // Tab 2 is Video, given the tab order Hot, Neon, Video asserted in the first test.
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)!!.select()
        idle()
        tap(activity.findViewById(R.id.rcvFreeZone), 0)
        idle()
        assertEquals(R.id.setAnimFileFragment, destination(activity))
        val file = app.filesDir.path + "/1.mp4"
        waitFor { File(file).exists() }
        // Clicking imgMusic is what must leave IS_MUTE_ANIM false. Applying a file also clears
        // source_anim, so only source_anim_file names the animation.
        click(activity.findViewById(R.id.imgMusic))
        click(activity.findViewById(R.id.tvSet))
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnSetNow))
        assertEquals(file, prefs.getString("source_anim_file", null))
        assertEquals(null, prefs.getString("source_anim", null))
        assertFalse(prefs.getBoolean("IS_MUTE_ANIM", true))
    }

    @Test
    fun localPictureIsCopiedAndApplied() {
        // as the album hands on a picture of the device
        val picture = File(app.cacheDir, "own.png").apply { writeBytes(File("stubs/content/anim/thumb/1.png").readBytes()) }
        val activity = openCatalogue()
        // Goes straight to setAnimFileFragment with the picture's path as arg, skipping the album.
        // Applying it must copy the file into filesDir under its own name.
        navController(activity).navigate(R.id.action_animFragment_to_setAnimFileFragment, android.os.Bundle().apply { putString("arg", picture.path) })
        idle(2)
        click(activity.findViewById(R.id.tvSet))
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnSetNow))
        idle(2)
        assertEquals(app.filesDir.path + "/own.png", prefs.getString("source_anim_file", null))
    }

    /**
     * Tapping the first recommend item leaves DialogItemVip showing over the catalogue.
     */
    private fun openPremiumItem(): MainActivity {
        val activity = openCatalogue()
        tap(activity.findViewById(R.id.rcvRecommend), 0)
        idle()
        return activity
    }

    @Test
    fun premiumItemUnlocksForTwoGemsOnly() {
        preference.saveGemCount(1)
        val activity = openPremiumItem()
        val dialog = ShadowDialog.getLatestDialog()
        // With one gem the unlock fails with a toast, the dialog stays open, and its tvGem leads
        // to BuyCoinActivity. With three gems the unlock spends two, leaving 1, opens the item and
        // records its path in LIST_ANIM_BOUGHT.
        click(dialog.findViewById(R.id.btnUnLockIt))
        assertEquals(app.getString(R.string.not_enough_coupons), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        click(dialog.findViewById(R.id.tvGem))
        assertEquals(BuyCoinActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        preference.saveGemCount(3)
        click(dialog.findViewById(R.id.btnUnLockIt))
        assertEquals(1, preference.getGemCount())
        assertEquals(R.id.setAnimJsonFragment, destination(activity))
        assertTrue(prefs.getString("LIST_ANIM_BOUGHT", "")!!.contains("anim/lottie/2.json"))
    }

    @Test
    fun twoWatchedRewardsUnlockThePremiumItem() {
        val activity = openPremiumItem()
        val dialog = ShadowDialog.getLatestDialog()
        // Each watched reward counts toward two. After the first, the count reads (1/2) and
        // nothing opens; the second closes the dialog and unlocks the item.
        click(dialog.findViewById(R.id.btnVideoUnLock))
        assertEquals("(1/2)", dialog.findViewById<TextView>(R.id.tvCount).text.toString())
        assertEquals(R.id.animFragment, destination(activity))
        click(dialog.findViewById(R.id.btnVideoUnLock))
        assertFalse(dialog.isShowing)
        assertEquals(R.id.setAnimJsonFragment, destination(activity))
        assertTrue(prefs.getString("LIST_ANIM_BOUGHT", "")!!.contains("anim/lottie/2.json"))
    }

    @Test
    fun watchedRewardAddsAGemHereAndRemotely() {
        // The card needs some current animation, here a picture address built from
        // paths.contentAddress.
        prefs.edit().putString("source_anim_file", "${paths.contentAddress}anim/thumb/1.png").commit()
        val activity = openCatalogue()
        val current = activity.findViewById<View>(R.id.current)
        click(current.findViewById(R.id.tvGem))
        // A watched reward adds one gem and shows SuccessDialog; the next offer then counts (1/10)
        // of the day's rewards.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnOk))
        assertTrue(ShadowDialog.getLatestDialog() is SuccessDialog)
        assertEquals(1, preference.getGemCount())
        click(current.findViewById(R.id.tvGem))
        assertEquals("(1/10)", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvCount).text.toString())
        // ten rewards a day at most
        prefs.edit().putInt("NUMBER_RECEIVED_REWARD", 10).commit()
        // At NUMBER_RECEIVED_REWARD 10 the cap is reached: no gem is added and the toast explains
        // why.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnOk))
        assertEquals(1, preference.getGemCount())
        assertEquals(app.getString(R.string.you_have_received_all_of_today_s_gifts_please_come_back_tomorrow_or_visit_our_store), ShadowToast.getTextOfLatestToast())
        // the remote count comes back through App's listener once the local one is lost
        prefs.edit().putInt("NUMBER_GEM", 0).commit()
        // NUMBER_GEM is zeroed locally, then a value is written to the database reference named
        // other through FirebaseHelper. The count reads 1 again with no idle between, so App's
        // listener must restore it before setValue returns.
        FirebaseHelper(0).databaseHolder.getDatabase().getReference("other").setValue(1)
        assertEquals(1, preference.getGemCount())
    }
}
