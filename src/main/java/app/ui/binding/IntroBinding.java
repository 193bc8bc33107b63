/*
 * Gathers the intro screen's views so the screen can read them as fields. inflate builds the intro
 * activity layout and casts its root to ConstraintLayout. It then fetches the loading animation,
 * both native ad views, the Next label and the pager by id through ViewLookup.required. The
 * constructor only stores what it is given, and getRoot returns the root that the caller shows.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.dalrinex.batterymotion.R;
import com.library.libads.CustomNativeAdsStyle2;
import com.library.max.MaxNativeAdLargeView;

import views.ViewLookup;

/**
 * Intro screen: the pages, Next, the loading animation and the two native ad views.
 */
public final class IntroBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final LottieAnimationView lottieLoad;

    public final MaxNativeAdLargeView maxNativeMedium;

    public final CustomNativeAdsStyle2 nativeMedium;

    public final TextView tvNext;

    public final ViewPager2 viewPager;

    public IntroBinding(ConstraintLayout rootView, LottieAnimationView lottieLoad,
            MaxNativeAdLargeView maxNativeMedium, CustomNativeAdsStyle2 nativeMedium,
            TextView tvNext, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.lottieLoad = lottieLoad;
        this.maxNativeMedium = maxNativeMedium;
        this.nativeMedium = nativeMedium;
        this.tvNext = tvNext;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static IntroBinding inflate(LayoutInflater inflater) {
        // With a null parent nothing is attached and the root gets no layout params from a
        // container, so whoever shows it supplies them.
        View root = inflater.inflate(R.layout.activity_intro, null, false);
        return new IntroBinding((ConstraintLayout) root, ViewLookup.required(R.id.lottieLoad, root),
                ViewLookup.required(R.id.maxNativeMedium, root),
                ViewLookup.required(R.id.nativeMedium, root), ViewLookup.required(R.id.tvNext, root),
                ViewLookup.required(R.id.viewPager, root));
    }
}
