/*
 * One class serves two ad callbacks, chosen by which interface the ad SDK calls. kind only labels
 * the revenue unit, and target is read only by the reward callback.
 */
package adapters

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import listeners.RewardCallback

/**
 * kind 5 and 6: the banners' paid-event listener, kind 8: the rewarded ad's, each reporting the
 * revenue to Adjust. kind 9: the rewarded ad's reward listener for the RewardCallback target.
 */
class PaidEventAdapter(private val target: Any, private val kind: Int) :
    OnPaidEventListener, OnUserEarnedRewardListener {

    override fun onPaidEvent(adValue: AdValue) {
        val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
        // valueMicros counts millionths of the currency unit, so 1,500,000 micros becomes 1.5.
        adjustAdRevenue.setRevenue(adValue.valueMicros / 1000000.0, adValue.currencyCode)
        adjustAdRevenue.adRevenueUnit = if (kind == 8) "Reward" else "Banner"
        Adjust.trackAdRevenue(adjustAdRevenue)
    }

    /**
     * target must be a RewardCallback here; any other type makes the cast throw
     * ClassCastException.
     */
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        (target as RewardCallback).onRewarded()
    }
}
