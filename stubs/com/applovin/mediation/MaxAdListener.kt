// Stand-in for the AppLovin MAX SDK's ad, error and full-screen listener types (MaxAd, MaxError,
// MaxAdListener): a placeholder ad and a plain error.
package com.applovin.mediation

class MaxAd internal constructor(val adUnitId: String)

class MaxError internal constructor(val code: Int, val message: String)

/**
 * MAX's listener also declares onAdClicked and onAdDisplayFailed.
 */
interface MaxAdListener {
    fun onAdLoaded(ad: MaxAd)

    fun onAdLoadFailed(adUnitId: String, error: MaxError)

    fun onAdDisplayed(ad: MaxAd)

    fun onAdHidden(ad: MaxAd)
}
