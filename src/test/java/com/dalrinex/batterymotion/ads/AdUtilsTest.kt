/*
 * Drives loadAndShowInterstitial and loadAndShowReward on a FeedbackActivity and counts how often
 * the closing callback runs. The init block builds the activity and idles the looper, so each test
 * starts with the screen settled. A test then either lets AdStandIn answer, removes that answer
 * from the queue, or sets noFill. reset() undoes noFill and any purchase granted through f_2, so
 * later tests start with ads on.
 */
package com.dalrinex.batterymotion.ads

import android.os.Looper
import android.os.Message
import com.android.billingclient.api.f_2
import com.dalrinex.batterymotion.extentions.loadAndShowReward
import com.dalrinex.batterymotion.ui.setting.FeedbackActivity
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import standins.AdStandIn
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdUtilsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startContentServer() {
            ContentServer.start()
        }
    }

    private val looper = shadowOf(Looper.getMainLooper())
    private val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
    /**
     * How many times the closing callback ran; every path must leave it at exactly one per call.
     */
    private var closed = 0

    init {
        looper.idle()
    }

    @After
    fun reset() {
        AdStandIn.noFill = false
        f_2.revokePurchases()
    }

    @Test
    fun loadedInterstitialIsShownAndItsClosingCallbackRunsOnce() {
        activity.loadAndShowInterstitial(IdAdsEnum.INTER_WALLPAPER) { closed++ }
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading.isShowing)
        looper.idle()
        assertEquals(1, closed)
        assertFalse(loading.isShowing)
        // Its timeout was removed: nothing runs the callback again.
        looper.idleFor(Duration.ofSeconds(20))
        assertEquals(1, closed)
    }

    @Test
    fun loadThatNeverAnswersEndsThroughItsTimeout() {
        activity.loadAndShowInterstitial(IdAdsEnum.INTER_WALLPAPER) { closed++ }
        // Drop the stand-in's answer from the main looper's queue, as a load that never answers.
        val answer = generateSequence(ReflectionHelpers.getField<Message>(Looper.getMainLooper().queue, "mMessages")) {
            ReflectionHelpers.getField<Message>(it, "next")
        }.single { it.callback?.javaClass?.name?.startsWith(AdStandIn::class.java.name) == true }
        answer.target.removeCallbacks(answer.callback)

        looper.idleFor(Duration.ofSeconds(14))
        assertEquals(0, closed)
        // Nothing after 14 seconds but one call by 16 places the load's timeout after 14 seconds
        // and no later than 16.
        looper.idleFor(Duration.ofSeconds(2))
        assertEquals(1, closed)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun noFillEndsTheLoadOnce() {
        AdStandIn.noFill = true
        activity.loadAndShowInterstitial(IdAdsEnum.INTER_WALLPAPER) { closed++ }
        looper.idleFor(Duration.ofSeconds(20))
        assertEquals(1, closed)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun premiumUserGetsNoAdAndTheNoAdPath() {
        f_2.grantPurchase("premium_1")
        // Runs a purchase check and idles, so the granted premium_1 is known before any ad is
        // asked for.
        CheckIsPurchased(activity)
        looper.idle()
        val dialogBefore = ShadowDialog.getLatestDialog()
        var rewarded = false

        activity.loadAndShowInterstitial(IdAdsEnum.INTER_WALLPAPER) { closed++ }
        activity.loadAndShowReward(IdAdsEnum.REWARD_GIF.getAdId(), { rewarded = true }, { closed++ })
        // Both callbacks already ran synchronously, with no load. Twenty more seconds change
        // nothing, and the latest dialog is still the one from before, so no loading dialog was
        // opened.
        assertEquals(2, closed)
        looper.idleFor(Duration.ofSeconds(20))
        assertEquals(2, closed)
        assertFalse(rewarded)
        assertEquals(dialogBefore, ShadowDialog.getLatestDialog())
    }
}
