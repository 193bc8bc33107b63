/*
 * Inflates the activity_language layout, casts its top view to ConstraintLayout and fetches seven
 * child views by id through ViewLookup.required, then stores them all through the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dalrinex.batterymotion.R;
import com.library.libads.CustomNativeAdsStyleLanguage;
import com.library.max.MaxNativeAdLargeView;

import views.ViewLookup;

/**
 * Holds the views of a native ad layout rooted at a ConstraintLayout, which getRoot() returns.
 */
public final class LargeNativeAdBinding implements ViewBinding {
    public final CustomNativeAdsStyleLanguage adStyle;
    public final FrameLayout adContainer;
    public final LottieAnimationView animationView;
    public final ImageView imageBanner;
    public final ImageView imageIcon;
    public final MaxNativeAdLargeView nativeAdView;
    public final RecyclerView recyclerView;
    public final ConstraintLayout root;

    /**
     * imageIcon and imageBanner are both ImageViews, so passing them in the wrong order still
     * compiles; keep the order inflate uses.
     */
    public LargeNativeAdBinding(ConstraintLayout root, FrameLayout adContainer, ImageView imageIcon, ImageView imageBanner, LottieAnimationView animationView, MaxNativeAdLargeView nativeAdView, CustomNativeAdsStyleLanguage adStyle, RecyclerView recyclerView) {
        this.root = root;
        this.adContainer = adContainer;
        this.imageIcon = imageIcon;
        this.imageBanner = imageBanner;
        this.animationView = animationView;
        this.nativeAdView = nativeAdView;
        this.adStyle = adStyle;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static LargeNativeAdBinding inflate(LayoutInflater inflater) {
        // Inflated with a null parent, so the tree is detached and the caller must attach getRoot
        // itself.
        View root = inflater.inflate(R.layout.activity_language, null, false);
        // Arguments are evaluated left to right: the root cast runs first, then the lookups in
        // parameter order, so an exception from one lookup stops the later ones.
        return new LargeNativeAdBinding((ConstraintLayout) root, ViewLookup.required(R.id.adContainer, root),
                ViewLookup.required(R.id.imageIcon, root), ViewLookup.required(R.id.imageBanner, root),
                ViewLookup.required(R.id.animationView, root), ViewLookup.required(R.id.nativeAdView, root),
                ViewLookup.required(R.id.adStyle, root), ViewLookup.required(R.id.recyclerView, root));
    }
}
