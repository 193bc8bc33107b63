// Stand-in for the Google Mobile Ads interstitial (InterstitialAd, InterstitialAdLoadCallback): a load
// reports a placeholder ad on the main looper (or "no fill"); show reports shown, then dismissed.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import standins.AdStandIn
import standins.FullScreenAdStandIn

class InterstitialAd private constructor() : FullScreenAdStandIn() {
    fun show(activity: Activity) = present(null)

    companion object {
        // Uses only the callback; the SDK requests an ad with the other arguments.
        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: InterstitialAdLoadCallback) =
            AdStandIn.load(loadCallback) { InterstitialAd() }
    }
}

abstract class InterstitialAdLoadCallback : AdLoadCallback<InterstitialAd>()
