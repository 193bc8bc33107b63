/*
 * Handles a banner ad's events for its BannerAdHolder. When the ad is closed, a new load starts
 * through the holder's loader. A failed load runs the optional failure callback. A successful load
 * cancels the pending timeout task.
 */
package app.ads.listeners

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.library.libads.BannerAdHolder
import callbacks.ActionBlock

class BannerAdListener(
    val adHolder: BannerAdHolder,
    val loadFailedCallback: ActionBlock?
) : AdListener() {

    override fun onAdClosed() {
        super.onAdClosed()
        val adRequest = AdRequest.Builder().build()
        // If the holder has no loader, nothing is reloaded.
        adHolder.adLoader?.loadAd(adRequest)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        loadFailedCallback?.invoke()
    }


    override fun onAdLoaded() {
        super.onAdLoaded()
        adHolder.timeoutTask?.let { task ->
            adHolder.timeoutHandler?.removeCallbacks(task)
        }
        // Cleared only after removeCallbacks, since the handler reference is needed to cancel the
        // task.
        adHolder.timeoutHandler = null
    }
}
