/*
 * Holds the views of a large native ad: the icon, headline, body, call-to-action, media and
 * options frame, plus the inner content root and the shimmer placeholder. There is no inflate, so
 * the caller builds every view, the ShimmerBinding included, and passes it to the constructor.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Views of native_large_view that NativeAdsLargeView binds itself; the root is the NativeAdView.
 */
public final class NativeLargeViewBinding implements ViewBinding {

    public final NativeAdView rootView;

    public final AppCompatImageView adAppIcon;

    public final AppCompatTextView adBody;

    public final AppCompatButton adCallToAction;

    public final AppCompatTextView adHeadline;

    public final MediaView adMedia;

    public final FrameLayout adOptionsView;

    public final NativeAdView adView;

    public final ConstraintLayout rootNativeAd;

    public final ShimmerBinding shimmer;

    /**
     * rootView and adView are both NativeAdView parameters, and the constructor keeps them as
     * given without checking whether they are one object.
     */
    public NativeLargeViewBinding(NativeAdView rootView, AppCompatImageView adAppIcon,
            AppCompatTextView adBody, AppCompatButton adCallToAction, AppCompatTextView adHeadline,
            MediaView adMedia, FrameLayout adOptionsView, NativeAdView adView,
            ConstraintLayout rootNativeAd, ShimmerBinding shimmer) {
        this.rootView = rootView;
        this.adAppIcon = adAppIcon;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adMedia = adMedia;
        this.adOptionsView = adOptionsView;
        this.adView = adView;
        this.rootNativeAd = rootNativeAd;
        this.shimmer = shimmer;
    }

    @Override
    public NativeAdView getRoot() {
        return rootView;
    }
}
