package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.library.libads.NativeAdSmallView;

/**
 * Small native ad layout; like the large one, imageView holds a button beside the ad view.
 */
public final class NativeAdSmallBinding2 implements ViewBinding {

    public final ConstraintLayout rootView;

    public final AppCompatButton imageView;

    public final NativeAdSmallView nativeAdView;

    public NativeAdSmallBinding2(ConstraintLayout rootView, AppCompatButton imageView,
            NativeAdSmallView nativeAdView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.nativeAdView = nativeAdView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
