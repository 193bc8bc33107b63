/*
 * Inflates fragment_set_anim_file, a screen holding both an ExoPlayer PlayerView and an ImageView,
 * and keeps its views in final fields. The other views are the music icon, the group, the banner
 * frame, the percent and Set labels and the toolbar. inflate finds each view by id under the
 * detached root, wraps the toolbar through ChargingAnimBinding.bind, and passes everything to the
 * constructor in parameter order.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.dalrinex.batterymotion.R;
import com.google.android.exoplayer2.ui.PlayerView;

import app.ui.binding.ChargingAnimBinding;
import views.ViewLookup;

/**
 * Unlike the other bindings here, its root field is named root, and getRoot returns it typed as a
 * plain View.
 */
public final class FragmentSetAnimFileBinding implements ViewBinding {
    public final ImageView imgMusic;
    public final Group grView;
    public final FrameLayout frameBanner;
    public final PlayerView playerView;
    public final ImageView imageView;
    public final TextView tvSet;
    public final TextView tvPercent;
    public final ChargingAnimBinding toolbar;
    public final ConstraintLayout root;

    /**
     * The parameters run in alphabetical order of id, not in field order, so callers must follow
     * the signature.
     */
    public FragmentSetAnimFileBinding(ConstraintLayout root, FrameLayout frameBanner, Group grView, ImageView imageView, ImageView imgMusic, PlayerView playerView, ChargingAnimBinding toolbar, TextView tvPercent, TextView tvSet) {
        this.root = root;
        this.frameBanner = frameBanner;
        this.grView = grView;
        this.imageView = imageView;
        this.imgMusic = imgMusic;
        this.playerView = playerView;
        this.toolbar = toolbar;
        this.tvPercent = tvPercent;
        this.tvSet = tvSet;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static FragmentSetAnimFileBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_set_anim_file, null, false);
        // The layout's root element must be a ConstraintLayout for this cast.
        return new FragmentSetAnimFileBinding((ConstraintLayout) root, ViewLookup.required(R.id.frameBanner, root),
                ViewLookup.required(R.id.grView, root), ViewLookup.required(R.id.imageView, root),
                ViewLookup.required(R.id.imgMusic, root), ViewLookup.required(R.id.playerView, root),
                ChargingAnimBinding.bind(ViewLookup.required(R.id.toolbar, root)),
                ViewLookup.required(R.id.tvPercent, root), ViewLookup.required(R.id.tvSet, root));
    }
}
