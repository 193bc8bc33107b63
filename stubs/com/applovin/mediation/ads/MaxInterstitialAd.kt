// Stand-in for the AppLovin MAX interstitial (MaxInterstitialAd): a load reports a placeholder ad on
// the main looper (or "no fill" when a test switched it); showing reports displayed, then hidden.
package com.applovin.mediation.ads

import android.content.Context
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import standins.AdStandIn

class MaxInterstitialAd(private val adUnitId: String, context: Context) {
    private var listener: MaxAdListener? = null
    private var ad: MaxAd? = null

    val isReady: Boolean get() = ad != null

    fun setListener(listener: MaxAdListener) {
        this.listener = listener
    }

    fun loadAd() = AdStandIn.post {
        if (AdStandIn.noFill) {
            listener?.onAdLoadFailed(adUnitId, MaxError(204, "No fill"))
        } else {
            val loaded = MaxAd(adUnitId)
            ad = loaded
            listener?.onAdLoaded(loaded)
        }
    }

    fun showAd() {
        val shown = ad ?: return
        ad = null
        // Nothing appears on screen: both callbacks come together in one posted task with no user
        // action, unlike MAX's full-screen ad.
        AdStandIn.post {
            listener?.onAdDisplayed(shown)
            listener?.onAdHidden(shown)
        }
    }
}
