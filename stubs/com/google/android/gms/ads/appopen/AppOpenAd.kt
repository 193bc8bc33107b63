// Stand-in for the Google Mobile Ads app-open ad (AppOpenAd): a load reports a placeholder ad on the
// main looper (or "no fill"); show reports shown, then dismissed.
package com.google.android.gms.ads.appopen

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import standins.AdStandIn
import standins.FullScreenAdStandIn

class AppOpenAd private constructor() : FullScreenAdStandIn() {
    fun show(activity: Activity) = present(null)

    abstract class AppOpenAdLoadCallback : AdLoadCallback<AppOpenAd>()

    companion object {
        const val APP_OPEN_AD_ORIENTATION_PORTRAIT = 1

        // Uses only the callback; the SDK requests an ad with the other arguments.
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, orientation: Int, loadCallback: AppOpenAdLoadCallback) =
            AdStandIn.load(loadCallback) { AppOpenAd() }
    }
}
