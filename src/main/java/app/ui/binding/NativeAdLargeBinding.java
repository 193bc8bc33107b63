package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.library.libads.NativeAdsLargeView;

/**
 * Large native ad layout under a ConstraintLayout root; the field named imageView holds a button,
 * not an image.
 */
public final class NativeAdLargeBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final AppCompatButton imageView;

    public final NativeAdsLargeView nativeAdView;

    public NativeAdLargeBinding(ConstraintLayout rootView, AppCompatButton imageView, NativeAdsLargeView nativeAdView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.nativeAdView = nativeAdView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
