/*
 * Inflates fragment_set_anim_json and keeps the views of the Lottie preview screen in final
 * fields. inflate finds each view by id under the detached root and builds the toolbar through
 * ChargingAnimBinding.bind on the view with id toolbar. It then passes everything to the
 * constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dalrinex.batterymotion.R;

import app.ui.binding.ChargingAnimBinding;
import views.ViewLookup;

/**
 * Lottie animation preview: the animation, the toolbar, the percent, Set and the banner.
 */
public final class FragmentSetAnimJsonBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final FrameLayout frameBanner;

    public final Group grView;

    public final LottieAnimationView lottie;

    public final ChargingAnimBinding toolbar;

    public final TextView tvPercent;

    public final TextView tvSet;

    /**
     * Parameters follow the lookup order in inflate. tvPercent and tvSet share a type, so swapping
     * them would still compile.
     */
    public FragmentSetAnimJsonBinding(ConstraintLayout rootView, FrameLayout frameBanner,
            Group grView, LottieAnimationView lottie, ChargingAnimBinding toolbar,
            TextView tvPercent, TextView tvSet) {
        this.rootView = rootView;
        this.frameBanner = frameBanner;
        this.grView = grView;
        this.lottie = lottie;
        this.toolbar = toolbar;
        this.tvPercent = tvPercent;
        this.tvSet = tvSet;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentSetAnimJsonBinding inflate(LayoutInflater inflater) {
        // The null parent leaves the root detached and without layout params from a parent, so the
        // caller must attach getRoot() itself.
        View root = inflater.inflate(R.layout.fragment_set_anim_json, null, false);
        // The cast needs a ConstraintLayout as the root element of fragment_set_anim_json.
        return new FragmentSetAnimJsonBinding((ConstraintLayout) root,
                ViewLookup.required(R.id.frameBanner, root), ViewLookup.required(R.id.grView, root),
                ViewLookup.required(R.id.lottie, root),
                ChargingAnimBinding.bind(ViewLookup.required(R.id.toolbar, root)),
                ViewLookup.required(R.id.tvPercent, root), ViewLookup.required(R.id.tvSet, root));
    }
}
