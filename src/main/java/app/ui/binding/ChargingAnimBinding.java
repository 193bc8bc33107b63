/*
 * One binding class shared by several layouts. Each factory fills the same four view fields and
 * records an integer variant, and the getters use that variant to map each layout's view names
 * onto the fields. inflate(inflater, parent) builds variant 3, bind wraps an existing view tree as
 * variant 7, and inflate(inflater) builds variant 1. In the two factories that use labeled blocks,
 * lookups stop at the first missing view and throw a NullPointerException carrying its resource
 * name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dalrinex.batterymotion.R;

import views.ViewLookup;

public final class ChargingAnimBinding implements ViewBinding {

    // Tells which of the layouts sharing this class the binding was made for.
    public final int variant;

    public final ConstraintLayout rootView;

    public final View imageBack;

    public final View imageView;

    public final TextView tvTitle;

    public ChargingAnimBinding(ConstraintLayout rootView, View imageBack, View imageView, TextView tvTitle,
            int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.imageBack = imageBack;
        this.imageView = imageView;
        this.tvTitle = tvTitle;
    }

    /**
     * The third argument lands in tvTitle and the fourth in imageView, the reverse of the first
     * constructor; Java picks this overload whenever both are statically TextView, since it is the
     * more specific one.
     */
    public ChargingAnimBinding(ConstraintLayout rootView, View imageBack, TextView tvTitle, TextView imageView,
            int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.imageBack = imageBack;
        this.tvTitle = tvTitle;
        this.imageView = imageView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ChargingAnimBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // parent only supplies layout params; attachToRoot is false, so the view is not added to
        // parent here.
        View root = inflater.inflate(R.layout.item_charging_anim, parent, false);
        int id;
        missingId: {
            id = R.id.image;
            AppCompatImageView imageView = (AppCompatImageView) ViewLookup.findChildViewById(id, root);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.loading;
            LottieAnimationView loading = (LottieAnimationView) ViewLookup.findChildViewById(id, root);
            if (loading == null) {
                break missingId;
            }

            id = R.id.tvGem;
            TextView tvGem = (TextView) ViewLookup.findChildViewById(id, root);
            if (tvGem == null) {
                break missingId;
            }

            // loading is not a TextView, so this resolves to the first constructor: image goes to
            // imageBack, loading to imageView and tvGem to tvTitle.
            return new ChargingAnimBinding((ConstraintLayout) root, imageView, loading, tvGem, 3);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Wraps a view tree that already exists instead of inflating one; rootView must be a
     * ConstraintLayout with imgBack, imgOption and tvTitle children.
     */
    public static ChargingAnimBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.imgBack;
            ImageView imgBack = (ImageView) ViewLookup.findChildViewById(id, rootView);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.imgOption;
            ImageView imgOption = (ImageView) ViewLookup.findChildViewById(id, rootView);
            if (imgOption == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewLookup.findChildViewById(id, rootView);
            if (tvTitle == null) {
                break missingId;
            }

            // Variant 7 puts imgOption in imageView, so getImgOption, getLoading and getRadioBtn's
            // neighbours read from it.
            return new ChargingAnimBinding((ConstraintLayout) rootView, imgBack, imgOption, tvTitle, 7);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the splash layout: the app image, a loading animation and the title; variant 1.
     */
    public static ChargingAnimBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_splash, null, false);
        View loading = ViewLookup.required(R.id.loading, root);
        return new ChargingAnimBinding((ConstraintLayout) root, ViewLookup.required(R.id.image, root), loading,
                ViewLookup.required(R.id.tvTitle, root), 1);
    }

    // The names the layouts sharing this class give their views. The splash (1), catalogue items (3)
    // and toolbars (7) keep image or imgBack in imageBack, loading, lottie or imgOption in imageView
    // and tvGem or tvTitle in tvTitle. Album rows (2) keep icVideo, image and radioBtn there in that
    // order; sound rows (5), built through the second constructor, keep the name text in imageView
    // and the radio button in tvTitle.

    public ImageView getImage() {
        // Album rows (variant 2) keep their picture in imageView and every other variant in
        // imageBack; the cast throws ClassCastException if the chosen view is not an ImageView.
        return (ImageView) (variant == 2 ? imageView : imageBack);
    }

    public ImageView getImgBack() {
        return (ImageView) imageBack;
    }

    public View getIcVideo() {
        return imageBack;
    }

    public View getLoading() {
        // Variant 5 returns tvTitle and every other variant returns imageView, e.g. the Lottie
        // view for variant 3.
        return variant == 5 ? tvTitle : imageView;
    }

    public LottieAnimationView getLottie() {
        // No variant check: the cast throws ClassCastException unless imageView holds a
        // LottieAnimationView, as in variant 3.
        return (LottieAnimationView) imageView;
    }

    public View getImgOption() {
        return imageView;
    }

    public View getRadioBtn() {
        return tvTitle;
    }

    public TextView getTvGem() {
        // Variant 5 reads its text from imageView and every other variant from tvTitle.
        return variant == 5 ? (TextView) imageView : tvTitle;
    }

    public ConstraintLayout getWallpaperLayout() {
        return rootView;
    }
}
