/*
 * Inflates dialog_rate and keeps the five star images and the rate label in final fields, so a
 * rating dialog can set the stars and read taps through one object. inflate looks up each view by
 * id under the detached root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dalrinex.batterymotion.R;

import views.ViewLookup;

/**
 * Rate dialog: five stars and the rate button.
 */
public final class DialogRateBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final ImageView star1;

    public final ImageView star2;

    public final ImageView star3;

    public final ImageView star4;

    public final ImageView star5;

    public final TextView tvRate;

    /**
     * The stars are positional and share a type, so star1 to star5 must be passed in that order,
     * as inflate does. Otherwise each field would point at the wrong star.
     */
    public DialogRateBinding(LinearLayout rootView, ImageView star1, ImageView star2,
            ImageView star3, ImageView star4, ImageView star5, TextView tvRate) {
        this.rootView = rootView;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
        this.tvRate = tvRate;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Casts the root to LinearLayout, which the layout's root element must be.
     */
    public static DialogRateBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_rate, null, false);
        return new DialogRateBinding((LinearLayout) root, ViewLookup.required(R.id.star1, root),
                ViewLookup.required(R.id.star2, root), ViewLookup.required(R.id.star3, root),
                ViewLookup.required(R.id.star4, root), ViewLookup.required(R.id.star5, root),
                ViewLookup.required(R.id.tvRate, root));
    }
}
