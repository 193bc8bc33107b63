/*
 * Wraps a shimmer placeholder view in a ViewBinding. bind is the only factory, and it takes a view
 * that already exists.
 */
package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The shimmer placeholder of the native ad layouts; both fields are its root.
 */
public final class ShimmerBinding implements ViewBinding {

    public final ShimmerFrameLayout rootView;

    public final ShimmerFrameLayout shimmerView;

    public final ShimmerFrameLayout shimmerViewGift;

    public ShimmerBinding(ShimmerFrameLayout rootView, ShimmerFrameLayout shimmerView,
            ShimmerFrameLayout shimmerViewGift) {
        this.rootView = rootView;
        this.shimmerView = shimmerView;
        this.shimmerViewGift = shimmerViewGift;
    }

    @Override
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }

    public static ShimmerBinding bind(View rootView) {
        // All three casts act on the same view, so calls through any of the three fields reach
        // that one view. A view that is not a ShimmerFrameLayout fails here.
        return new ShimmerBinding((ShimmerFrameLayout) rootView, (ShimmerFrameLayout) rootView,
                (ShimmerFrameLayout) rootView);
    }
}
