// Stand-in base of the Google Mobile Ads full-screen ads (app open, interstitial, rewarded): showing
// reports shown, the impression and its paid event, then (rewarded) the reward, then dismissed.
package standins

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnPaidEventListener

abstract class FullScreenAdStandIn {
    var fullScreenContentCallback: FullScreenContentCallback? = null
    private var paidEventListener: OnPaidEventListener? = null

    fun setOnPaidEventListener(listener: OnPaidEventListener?) {
        paidEventListener = listener
    }

    /**
     * Unlike a real full-screen ad, nothing is shown, and dismissal follows at once in the same
     * main-looper task.
     */
    protected fun present(reward: (() -> Unit)?) = AdStandIn.post {
        fullScreenContentCallback?.onAdShowedFullScreenContent()
        fullScreenContentCallback?.onAdImpression()
        // A placeholder earns nothing.
        paidEventListener?.onPaidEvent(AdValue(0L, "USD"))
        reward?.invoke()
        fullScreenContentCallback?.onAdDismissedFullScreenContent()
    }
}
