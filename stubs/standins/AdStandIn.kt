// Stand-in helper shared by the ad stand-ins (Google Mobile Ads, AppLovin MAX): the one fill switch,
// loads answered on the main looper and the placeholder that banner and native views show.
package standins

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.LoadAdError

object AdStandIn {
    /** A test sets this to make every ad load answer "no fill"; loads fill while it is false. */
    @JvmStatic
    var noFill = false

    internal fun post(action: () -> Unit) {
        Handler(Looper.getMainLooper()).post(action)
    }

    internal fun noFillError() = LoadAdError(3, "No fill.", "com.google.android.gms.ads")

    /**
     * Unlike Google Mobile Ads, nothing is fetched: the callback answers on a later main-looper
     * turn and fills unless noFill is set.
     */
    internal fun <T> load(callback: AdLoadCallback<T>, ad: () -> T) = post {
        if (noFill) callback.onAdFailedToLoad(noFillError()) else callback.onAdLoaded(ad())
    }

    /** Fills the view with a plain grey box that reads "Ad". */
    internal fun placeholder(parent: FrameLayout, heightPx: Int = ViewGroup.LayoutParams.MATCH_PARENT) {
        parent.removeAllViews()
        val label = TextView(parent.context).apply {
            text = "Ad"
            gravity = Gravity.CENTER
            setTextColor(Color.BLACK)
            setBackgroundColor(Color.LTGRAY)
        }
        parent.addView(label, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx))
    }
}
