/*
 * Holds the success dialog's views. inflate builds the success layout with no parent, casts its
 * root to ConstraintLayout and looks up the button and the small native ad view by id through
 * ViewLookup.required. The constructor then stores them.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalrinex.batterymotion.R;
import com.library.libads.NativeAdSmallView;

import views.ViewLookup;

/**
 * Success dialog layout: imageView holds the button, beside a small native ad view.
 */
public final class NativeAdSmallBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final AppCompatButton imageView;

    public final NativeAdSmallView nativeSmallView;

    public NativeAdSmallBinding(ConstraintLayout rootView, AppCompatButton imageView,
            NativeAdSmallView nativeSmallView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.nativeSmallView = nativeSmallView;
    }

    /**
     * The root is returned typed as View; use rootView when ConstraintLayout methods are needed.
     */
    @Override
    public View getRoot() {
        return rootView;
    }

    public static NativeAdSmallBinding inflate(LayoutInflater inflater) {
        // Each call inflates a fresh tree, so two bindings never share views.
        View root = inflater.inflate(R.layout.dialog_success, null, false);
        return new NativeAdSmallBinding((ConstraintLayout) root, ViewLookup.required(R.id.imageView, root),
                ViewLookup.required(R.id.nativeSmallView, root));
    }
}
