/*
 * Switches a native ad slot between two states by visibility alone. reset hides the ad root and
 * runs the shimmer; setNativeAd stops the shimmer, drops it from layout and shows the root.
 * Subclasses supply every view through the abstract getters, and the last ad set is held until
 * destroy.
 */
package adviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * A native ad slot whose layout the subclass inflates: the shimmer shows while loading (reset),
 * the ad's views once an ad is set.
 */
abstract class BaseNativeAdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var nativeAd: NativeAd? = null

    abstract fun getTitleView(): AppCompatTextView
    abstract fun getSubTitleView(): AppCompatTextView
    abstract fun getRatingView(): AppCompatRatingBar?
    abstract fun getPriceView(): AppCompatTextView?
    abstract fun getIconView(): ImageView?
    abstract fun getViewContainerRate_Price(): View?
    abstract fun getCallActionButtonView(): AppCompatTextView
    abstract fun getMediaView(): MediaView
    abstract fun getShimerView(): ShimmerFrameLayout
    abstract fun getRootAds(): View
    abstract fun getAdView(): NativeAdView

    fun reset() {
        // INVISIBLE keeps the ad root's space, so the slot keeps its size while the shimmer runs
        // over it.
        getRootAds().visibility = View.INVISIBLE
        getShimerView().visibility = View.VISIBLE
        getShimerView().startShimmer()
    }

    fun setNativeAd(nativeAd: NativeAd) {
        this.nativeAd = nativeAd
        getShimerView().stopShimmer()
        // GONE, unlike the root's INVISIBLE, removes the shimmer from layout, so it takes no room
        // once the ad shows.
        getShimerView().visibility = View.GONE
        getRootAds().visibility = View.VISIBLE
    }

    /** Lets go of the ad that is set. */
    fun destroy() {
        nativeAd = null
    }
}
