// Stand-in for the Google Ad Manager banner (AdManagerAdView, AdManagerAdRequest): a load shows a
// plain "Ad" placeholder of the requested size and reports onAdLoaded on the main looper, or "no fill"
// when a test switched it.
package com.google.android.gms.ads.admanager

import android.content.Context
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.OnPaidEventListener
import standins.AdStandIn

class AdManagerAdView(context: Context) : FrameLayout(context) {
    var adListener: AdListener? = null
    private var adSize: AdSize? = null

    fun setAdUnitId(adUnitId: String) {
        // One placeholder serves every unit.
    }

    fun setAdSizes(vararg adSizes: AdSize) {
        // Keeps only the first size, while Ad Manager may serve any of the sizes given.
        adSize = adSizes.firstOrNull()
    }

    fun setOnPaidEventListener(listener: OnPaidEventListener?) {
        // A placeholder banner earns nothing, so no paid event is reported.
    }

    /**
     * Loads even with no size or unit set, where the SDK throws IllegalStateException.
     */
    fun loadAd(adRequest: AdRequest) = AdStandIn.post {
        if (AdStandIn.noFill) {
            adListener?.onAdFailedToLoad(AdStandIn.noFillError())
        } else {
            val heightDp = adSize?.height ?: 50
            AdStandIn.placeholder(this, (heightDp * resources.displayMetrics.density).toInt())
            adListener?.onAdLoaded()
        }
    }
}

class AdManagerAdRequest private constructor() : AdRequest() {
    class Builder {
        fun build() = AdManagerAdRequest()
    }
}
