/*
 * Binds an already inflated native ad layout to typed fields used to fill in an ad. bind casts the
 * given view to NativeAdView and stores it as both rootView and adView. It looks up the headline,
 * body, call-to-action, media, rating bar and inner layout by id, and builds a nested
 * ShimmerBinding from the view with id shimmer.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalrinex.batterymotion.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import views.ViewLookup;

/**
 * A native ad style under a NativeAdView root, which adView is; the intro and language styles
 * share it.
 */
public final class CustomNativeAdsStyleIntroBinding implements ViewBinding {

    public final NativeAdView rootView;

    public final AppCompatTextView adBody;

    public final AppCompatTextView adCallToAction;

    public final AppCompatTextView adHeadline;

    public final MediaView adMedia;

    public final AppCompatRatingBar adRatingBar;

    public final NativeAdView adView;

    public final ConstraintLayout rootNativeAd;

    public final ShimmerBinding shimmer;

    public CustomNativeAdsStyleIntroBinding(NativeAdView rootView, AppCompatTextView adBody,
            AppCompatTextView adCallToAction, AppCompatTextView adHeadline, MediaView adMedia,
            AppCompatRatingBar adRatingBar, NativeAdView adView, ConstraintLayout rootNativeAd,
            ShimmerBinding shimmer) {
        this.rootView = rootView;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adMedia = adMedia;
        this.adRatingBar = adRatingBar;
        this.adView = adView;
        this.rootNativeAd = rootNativeAd;
        this.shimmer = shimmer;
    }

    @Override
    public NativeAdView getRoot() {
        // The return type narrows ViewBinding's View to NativeAdView, so callers can use it as the
        // ad view without a cast.
        return rootView;
    }

    public static CustomNativeAdsStyleIntroBinding bind(View rootView) {
        // bind does not inflate: rootView must already be the NativeAdView root of this layout, or
        // the cast throws ClassCastException. The shimmer child gets its own binding rather than a
        // plain view field.
        return new CustomNativeAdsStyleIntroBinding((NativeAdView) rootView,
                ViewLookup.required(R.id.ad_body, rootView),
                ViewLookup.required(R.id.ad_call_to_action, rootView),
                ViewLookup.required(R.id.ad_headline, rootView),
                ViewLookup.required(R.id.ad_media, rootView),
                ViewLookup.required(R.id.ad_rating_bar, rootView), (NativeAdView) rootView,
                ViewLookup.required(R.id.rootNativeAd, rootView),
                ShimmerBinding.bind(ViewLookup.required(R.id.shimmer, rootView)));
    }
}
