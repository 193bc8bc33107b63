package com.library.libads

import adviews.BaseNativeAdView
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.dalrinex.batterymotion.R
import databinding.CustomNativeAdsStyleIntroBinding

/**
 * A native ad view that inflates the intro layout into itself and hands the base view its parts
 * through the binding: headline, body, rating bar, call-to-action, media, shimmer placeholder,
 * root and NativeAdView. Price, icon and the rate/price container getters return null, so the base
 * view receives none of those from this style. The class is open to subclassing.
 */
open class CustomNativeAdsStyle2(context: Context, attrs: AttributeSet?) : BaseNativeAdView(context, attrs) {
    var mViewBinding: CustomNativeAdsStyleIntroBinding

    init {
        // The layout is inflated with attachToRoot false and then added explicitly. Binding must
        // follow addView's input root, because every getter reads mViewBinding.
        val root: View = LayoutInflater.from(context)
            .inflate(R.layout.custom_native_ads_style_intro, this, false)
        addView(root)
        mViewBinding = CustomNativeAdsStyleIntroBinding.bind(root)
    }


    override fun getTitleView(): AppCompatTextView {
        return mViewBinding.adHeadline
    }

    override fun getSubTitleView(): AppCompatTextView {
        return mViewBinding.adBody
    }

    override fun getRatingView(): AppCompatRatingBar? {
        return mViewBinding.adRatingBar
    }

    override fun getPriceView(): AppCompatTextView? {
        return null
    }


    override fun getIconView(): ImageView? {
        return null
    }

    override fun getViewContainerRate_Price(): View? {
        return null
    }

    override fun getCallActionButtonView(): AppCompatTextView {
        return mViewBinding.adCallToAction
    }

    override fun getMediaView(): MediaView {
        return mViewBinding.adMedia
    }

    override fun getShimerView(): ShimmerFrameLayout {
        // The shimmer placeholder sits inside an included layout, reached through its nested
        // binding.
        return mViewBinding.shimmer.shimmerViewGift
    }

    override fun getRootAds(): View {
        return mViewBinding.rootNativeAd
    }

    override fun getAdView(): NativeAdView {
        return mViewBinding.adView
    }

}
