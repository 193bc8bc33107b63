/*
 * Checks the order of loadAndShowReward's callbacks on a FeedbackActivity: the reward callback
 * comes first, then the dismissal, and the loading dialog is closed at the end.
 */
package com.dalrinex.batterymotion.extentions

import android.os.Looper
import com.dalrinex.batterymotion.ads.IdAdsEnum
import com.dalrinex.batterymotion.ui.setting.FeedbackActivity
import contentserver.ContentServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdsKtTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startContentServer() {
            ContentServer.start()
        }
    }

    @Test
    fun rewardCallsOnAdRewardedThenOnAdDismissed() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        val events = ArrayList<String>()
        activity.loadAndShowReward(IdAdsEnum.REWARD_GIF.getAdId(), { events += "rewarded" }, { events += "dismissed" })
        // Twenty seconds of looper time lets the load answer and the ad finish. The events list
        // records the order in which the callbacks ran, so a swapped order fails the equality.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        assertEquals(listOf("rewarded", "dismissed"), events)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
