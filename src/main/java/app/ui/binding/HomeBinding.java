/*
 * Holds the home screen's views as fields, and getRoot returns the ConstraintLayout they sit in.
 * There is no inflate here, so whoever inflates the home layout finds each view and passes it in.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the home screen that HomeFragment binds itself.
 */
public final class HomeBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView imgGift;

    public final RecyclerView rcvOption;

    public final TextView tvCharge;

    public final TextView tvGuide;

    public final TextView tvPercent;

    /**
     * The views are stored as given; nothing here checks that they sit under rootView.
     */
    public HomeBinding(ConstraintLayout rootView, ImageView imgGift, RecyclerView rcvOption,
            TextView tvCharge, TextView tvGuide, TextView tvPercent) {
        this.rootView = rootView;
        this.imgGift = imgGift;
        this.rcvOption = rcvOption;
        this.tvCharge = tvCharge;
        this.tvGuide = tvGuide;
        this.tvPercent = tvPercent;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
