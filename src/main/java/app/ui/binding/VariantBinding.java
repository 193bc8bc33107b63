/*
 * One binding class for several layouts. Each of the four constructors fixes variant (0 to 3)
 * through its parameter types and places the views in mainView, imageView and contentView. getRoot
 * uses variant to decide whether the root is mainView (variants 0 and 1) or the ConstraintLayout
 * in contentView (any other variant). The named getters return those fields or cast them. bind
 * builds variant 3 from an existing view tree, and inflate builds variant 2.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dalrinex.batterymotion.R;

import views.ViewLookup;

public final class VariantBinding implements ViewBinding {

    // Tells which of the layouts sharing this class the binding was made for.
    public final int variant;

    public final View mainView;

    public final ImageView imageView;

    public final View contentView;

    /**
     * Variant 1: mainView is the root, and contentView holds a TextView.
     */
    public VariantBinding(LinearLayout mainView, ImageView imageView, TextView contentView) {
        this.variant = 1;
        this.mainView = mainView;
        this.imageView = imageView;
        this.contentView = contentView;
    }

    /**
     * Variant 0: mainView is the root, and contentView holds a ConstraintLayout.
     */
    public VariantBinding(LinearLayoutCompat mainView, ConstraintLayout contentView, ImageView imageView) {
        this.variant = 0;
        this.mainView = mainView;
        this.contentView = contentView;
        this.imageView = imageView;
    }

    /**
     * Variant 3: contentView is the root, and the TextView passed last is stored in mainView.
     */
    public VariantBinding(ConstraintLayout contentView, ImageView imageView, TextView mainView) {
        this.variant = 3;
        this.contentView = contentView;
        this.imageView = imageView;
        this.mainView = mainView;
    }

    /**
     * Variant 2: contentView is the root.
     */
    public VariantBinding(ConstraintLayout contentView, AppCompatImageView mainView, LottieAnimationView imageView) {
        this.variant = 2;
        this.contentView = contentView;
        this.mainView = mainView;
        this.imageView = imageView;
    }

    @Override
    public View getRoot() {
        // Any variant other than 0 and 1 takes its root from contentView. The casts only narrow
        // the static type and return the same object.
        switch (this.variant) {
            case 0: {
                return (LinearLayoutCompat) this.mainView;
            }

            case 1: {
                return (LinearLayout) this.mainView;
            }

            case 2: {
                return contentLayout();
            }

            default: {
                return contentLayout();
            }
        }
    }

    /**
     * Both branches cast contentView the same way. getRoot only reaches this method for variants
     * other than 0 and 1, e.g. variants 2 and 3, where contentView holds the root.
     */
    public ConstraintLayout contentLayout() {
        switch (this.variant) {
            case 2: {
                return (ConstraintLayout) contentView;
            }

            default: {
                return (ConstraintLayout) contentView;
            }
        }
    }

    /**
     * Binds an included toolbar: its back image and title (variant 3).
     */
    public static VariantBinding bind(View rootView) {
        // The argument types select the third constructor, so the result is variant 3. rootView
        // must be a ConstraintLayout.
        return new VariantBinding((ConstraintLayout) rootView, (ImageView) ViewLookup.required(R.id.imgBack, rootView),
                (TextView) ViewLookup.required(R.id.tvGem, rootView));
    }

    /**
     * Inflates a wallpaper item: its picture and loading animation (variant 2).
     */
    public static VariantBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToRoot false and then added by hand when asked,
        // so the returned root is the item itself either way. parent.addView needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_wallpaper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The argument types select the fourth constructor, giving variant 2.
        return new VariantBinding((ConstraintLayout) root, (AppCompatImageView) ViewLookup.required(R.id.container, root),
                (LottieAnimationView) ViewLookup.required(R.id.loading, root));
    }

    // The names the layouts sharing this class give their views: the toolbar (variant 3) keeps its
    // title in mainView and its back image in imageView, the wallpaper item (variant 2) its
    // picture in mainView and its loading animation in imageView.

    public View getCoinText() {
        return mainView;
    }

    public View getCoinCountText() {
        return mainView;
    }

    public TextView getTvGem() {
        // Throws ClassCastException unless mainView is a TextView, as in variant 3.
        return (TextView) mainView;
    }

    public View getBackButton() {
        return imageView;
    }

    public View getFrame() {
        return imageView;
    }

    public View getLoading() {
        return imageView;
    }

    public ImageView getContainer() {
        // Throws ClassCastException unless mainView is an ImageView, as in variant 2.
        return (ImageView) mainView;
    }
}
