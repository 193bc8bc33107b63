/*
 * Runs a load-then-show rewarded ad flow in a single call. showAd clears the global MobileAds
 * configuration, checks the network, posts a DeferredTask timeout, sets the test-device
 * configuration, then starts RewardedAd.load. RewardedAdLoadListener gets this manager, a success
 * callback that shows the ad at once, and a failure callback that cancels the timeout. No loaded
 * ad is kept for a later call, and isShowing in the companion is shared by every instance.
 */
package com.library.libads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import adapters.PaidEventAdapter
import app.ads.listeners.DeferredTask
import listeners.FullScreenListener
import app.ads.listeners.RewardedAdLoadListener
import listeners.RewardCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.rewarded.RewardedAd
import utils.NetworkState

/**
 * Loads a rewarded ad and shows it as soon as it loads. Every showAds call performs a fresh load.
 */
class RewardAdManager(private val context: Context, private val mIDReward01: String) {

    companion object {
        var isShowing = false
    }

    var rewardedAd: RewardedAd? = null
    var timeoutHandler: Handler? = null
    var timeoutTask: DeferredTask? = null

    fun showAd(
        activity: Activity,
        showAdCallback: (() -> Unit)?,
        rewardDismissCallback: (() -> Unit)?,
        onUserEarndReward: () -> Unit,
        onFailureCallback: (() -> Unit)?
    ) {
        // An empty builder resets the global configuration, dropping test device IDs set by any
        // manager, until the test list is set again below.
        val configuration = RequestConfiguration.Builder().build()
        MobileAds.setRequestConfiguration(configuration)

        // Without a connection, onFailureCallback runs before any timeout is posted or any
        // request is made.
        if (!NetworkState.isConnected(context)) {
            onFailureCallback?.invoke()
            return
        }

        timeoutHandler = Handler(Looper.getMainLooper())
        // DeferredTask kind 0 receives the raw onFailureCallback, which may be null.
        timeoutTask = DeferredTask(0, this@RewardAdManager, onFailureCallback)
        // The 15-second DeferredTask is posted before the load. Only the failure callback below
        // removes it.
        timeoutHandler?.postDelayed(timeoutTask!!, 15000)

        // If rewardedAd is null when the load reports success, onFailureCallback runs instead of
        // showing. isShowingAd is set before show and is shared across instances through the
        // companion.
        val onLoadSuccessCallback = {
            showAdCallback?.invoke()
            val onEarnRewardCallback = RewardCallback(rewardDismissCallback, onUserEarndReward, onFailureCallback)

            rewardedAd?.let {
                isShowing = true
                it.fullScreenContentCallback =
                    FullScreenListener(2, this@RewardAdManager, onEarnRewardCallback)
                it.setOnPaidEventListener(PaidEventAdapter(this@RewardAdManager, 8))
                it.show(activity, PaidEventAdapter(onEarnRewardCallback, 9))
            } ?: onFailureCallback?.invoke()
        }

        val devices = listOf(
            "DE84AB3B057C90AF8FBD9446091BD425",
            "B989BCAD52A558D37AFC3C508D411920",
            "0B9F875B3EBF0F07D8943433B82D7CF5",
            "D1001C40D12FB59956A18DF8A1503981",
            "5A8167409A32C7D3AB959286717678D3",
            "CC09F07C28216F699FDED6BA5B5D1DC5",
            "29657BA4F8C7933429901148C62F5C0A",
            "708460235ADAAE8E83F4A80732AA04FC",
            "DE84AB3B057C90AF8FBD9446091BD425",
            "7AC3EF4B7EC73FFFC746DC27BF61F5D8",
            "83C16FCE974F2F25D58D5EF8AC2B4CB5"
        )
        val testConfiguration = RequestConfiguration.Builder().setTestDeviceIds(devices)
            .build()
        // This replaces the empty configuration set at the start. These test device IDs are in
        // effect when RewardedAd.load runs and for any later request from other managers.
        MobileAds.setRequestConfiguration(testConfiguration)

        // Example: a load that fails at 5 s removes the 15-second task, so the timeout no longer
        // runs and onFailureCallback is reached from here.
        val onLoadFailureCallback = {
            if (timeoutTask != null) {
                timeoutHandler?.removeCallbacks(timeoutTask!!)
            }
            timeoutHandler = null
            onFailureCallback?.invoke()
        }

        val adRequest = AdRequest.Builder().build()
        // The listener's third argument is null; its second and fourth are the success and failure
        // callbacks built above.
        RewardedAd.load(
            context,
            mIDReward01,
            adRequest,
            RewardedAdLoadListener(this, onLoadSuccessCallback, null, onLoadFailureCallback)
        )
    }
}
