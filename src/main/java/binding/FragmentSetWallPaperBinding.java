/*
 * Holds the wallpaper preview's views. inflate builds the layout with no parent, casts its root to
 * ConstraintLayout and looks up each view by id. The toolbar is kept not as a plain view but as a
 * nested binding: its root is found by id first and then handed to ChargingAnimBinding.bind.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalrinex.batterymotion.R;

import app.ui.binding.ChargingAnimBinding;
import views.ViewLookup;

/**
 * Wallpaper preview: the picture, the toolbar, download, Set and the banner.
 */
public final class FragmentSetWallPaperBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final FrameLayout frameBanner;

    public final ImageView image;

    public final ImageView imgDownload;

    /**
     * Views inside the toolbar are reached through this nested binding, for example
     * toolbar.getRoot(), not through fields of this class.
     */
    public final ChargingAnimBinding toolbar;

    public final TextView tvSet;

    public FragmentSetWallPaperBinding(ConstraintLayout rootView, FrameLayout frameBanner,
            ImageView image, ImageView imgDownload, ChargingAnimBinding toolbar, TextView tvSet) {
        this.rootView = rootView;
        this.frameBanner = frameBanner;
        this.image = image;
        this.imgDownload = imgDownload;
        this.toolbar = toolbar;
        this.tvSet = tvSet;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Each call inflates a new tree and returns a new binding, so two calls never share views.
     */
    public static FragmentSetWallPaperBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_set_wallpaper, null, false);
        return new FragmentSetWallPaperBinding((ConstraintLayout) root,
                ViewLookup.required(R.id.frameBanner, root), ViewLookup.required(R.id.image, root),
                ViewLookup.required(R.id.imgDownload, root),
                ChargingAnimBinding.bind(ViewLookup.required(R.id.toolbar, root)),
                ViewLookup.required(R.id.tvSet, root));
    }
}
