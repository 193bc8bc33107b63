/*
 * Toggles a native ad slot between loading and shown by visibility alone: reset hides the ad root
 * behind a running shimmer, and setNativeAd reverses that. Subclasses provide the views as
 * abstract properties. The rating, the price and their container may be null when a layout lacks
 * them.
 */
package app.ads.listeners

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * A native ad slot whose layout the subclass binds: the shimmer shows while loading (reset), the
 * ad's views once an ad is set.
 */
abstract class NativeAdsBaseView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    abstract val adView: NativeAdView
    abstract val mediaView: MediaView
    abstract val rootAds: View
    abstract val shimerView: ShimmerFrameLayout
    abstract val subTitleView: TextView
    abstract val titleView: TextView
    abstract val callActionButtonView: TextView
    abstract val iconView: ImageView
    abstract val ratingView: AppCompatRatingBar?
    abstract val priceView: AppCompatTextView?
    abstract val viewContainerRate_Price: View?

    fun reset() {
        // INVISIBLE keeps the root's measured space while loading, so the slot does not jump when
        // the ad appears.
        rootAds.visibility = View.INVISIBLE
        shimerView.visibility = View.VISIBLE
        shimerView.startShimmer()
    }

    fun setNativeAd(nativeAd: NativeAd) {
        // The shimmer is stopped before it is hidden, so its animation does not keep running off
        // screen.
        shimerView.stopShimmer()
        shimerView.visibility = View.GONE
        rootAds.visibility = View.VISIBLE
    }
}
