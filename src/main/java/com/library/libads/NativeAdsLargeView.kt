/*
 * Inflates the native_large_view layout into this view, checks that each required child exists,
 * builds a NativeLargeViewBinding from the children it found, and exposes them to
 * NativeAdsBaseView through the overridden properties. Construction either succeeds with a
 * complete binding or throws. After that, every property reads from that one binding. The rating,
 * price and rate/price container slots always return null.
 */
package com.library.libads

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ads.listeners.NativeAdsBaseView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.dalrinex.batterymotion.R
import databinding.NativeLargeViewBinding
import databinding.ShimmerBinding

class NativeAdsLargeView constructor(context: Context,attrs:AttributeSet?): NativeAdsBaseView(context,attrs) {

    /**
     * Assigned once in init, and every overridden getter reads from it, so a failed lookup means
     * no instance is ever created.
     */
    var mViewBinding: NativeLargeViewBinding
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.native_large_view, this, false)
        addView(view)
        // Every required child must exist; the id of the first missing one goes into the error message
        var missingId = R.id.ad_app_icon
        var viewBinding: NativeLargeViewBinding? = null
        val adAppIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ad_app_icon)
        if (adAppIcon != null) {
            missingId = R.id.ad_attribution
            // ad_attribution is only required to exist; it is not stored or passed to the binding.
            if (ViewBindings.findChildViewById<TextView>(view, R.id.ad_attribution) != null) {
                missingId = R.id.ad_body
                val adBody = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.ad_body)
                if (adBody != null) {
                    missingId = R.id.ad_call_to_action
                    val adCallToAction = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.ad_call_to_action)
                    if (adCallToAction != null) {
                        missingId = R.id.ad_headline
                        val adHeadline = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.ad_headline)
                        if (adHeadline != null) {
                            missingId = R.id.ad_media
                            val adMedia = ViewBindings.findChildViewById<MediaView>(view, R.id.ad_media)
                            if (adMedia != null) {
                                missingId = R.id.ad_options_view
                                val adOptionsView = ViewBindings.findChildViewById<FrameLayout>(view, R.id.ad_options_view)
                                if (adOptionsView != null) {
                                    missingId = R.id.ad_stars
                                    // ad_stars must exist in the layout even though it is not
                                    // bound and ratingView returns null.
                                    if (ViewBindings.findChildViewById<AppCompatRatingBar>(view, R.id.ad_stars) != null) {
                                        // The layout root itself must be a NativeAdView, otherwise
                                        // this cast throws ClassCastException before the remaining
                                        // checks run.
                                        val adView = view as NativeAdView
                                        missingId = R.id.content
                                        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.content) != null) {
                                            missingId = R.id.rootNativeAd
                                            val rootNativeAd = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.rootNativeAd)
                                            if (rootNativeAd != null) {
                                                missingId = R.id.shimmer
                                                val shimmerView = ViewBindings.findChildViewById<View>(view, R.id.shimmer)
                                                if (shimmerView != null) {
                                                    // The shimmer child is bound through its own
                                                    // ShimmerBinding, and shimerView reads its
                                                    // shimmerView from that binding.
                                                    val shimmer = ShimmerBinding.bind(shimmerView)
                                                    missingId = R.id.titleView
                                                    // The titleView container is only checked. The
                                                    // overridden titleView property returns ad_headline,
                                                    // not this layout.
                                                    if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.titleView) != null) {
                                                        // adView is passed in two argument positions, and
                                                        // the adView getter returns that same NativeAdView.
                                                        viewBinding = NativeLargeViewBinding(adView, adAppIcon, adBody, adCallToAction, adHeadline, adMedia, adOptionsView, adView, rootNativeAd, shimmer)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // viewBinding stays null if any check fails, and missingId then names the first missing
        // child. For example, if ad_body is absent, the message ends with the full resource name
        // of R.id.ad_body, such as "<package>:id/ad_body".
        mViewBinding = viewBinding ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }
    override val adView: NativeAdView
        get() = mViewBinding.adView
    override val mediaView: MediaView
        get() = mViewBinding.adMedia
    override val rootAds: ConstraintLayout
        get() = mViewBinding.rootNativeAd
    override val shimerView: ShimmerFrameLayout
        get() = mViewBinding.shimmer.shimmerView
    /**
     * The subtitle slot is backed by the ad_body text view.
     */
    override val subTitleView: AppCompatTextView
        get() = mViewBinding.adBody
    override val titleView: AppCompatTextView
        get() = mViewBinding.adHeadline
    override val callActionButtonView: AppCompatButton
        get() = mViewBinding.adCallToAction
    override val iconView: AppCompatImageView
        get() = mViewBinding.adAppIcon
    /**
     * These three slots return null even though the layout contains ad_stars, so the base class
     * receives no rating, price or container view from this layout.
     */
    override val ratingView: AppCompatRatingBar?
        get() = null
    override val priceView: AppCompatTextView?
        get() = null
    override val viewContainerRate_Price: View?
        get() = null
}
