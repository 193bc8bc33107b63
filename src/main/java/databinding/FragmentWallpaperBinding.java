/*
 * Inflates fragment_wallpaper and keeps its Add button, tab strip, page pager and toolbar in final
 * fields for the wallpaper screen. inflate looks each one up by id under the detached root and
 * binds the included toolbar through ChargingAnimBinding.bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dalrinex.batterymotion.R;
import com.google.android.material.tabs.TabLayout;

import app.ui.binding.ChargingAnimBinding;
import views.ViewLookup;

/**
 * Wallpaper screen: the toolbar, the category tabs with their pages and Add.
 */
public final class FragmentWallpaperBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final ImageView btnAdd;

    public final TabLayout tabLayout;

    /**
     * Bound from the view with id toolbar, the same way the two preview screens bind theirs.
     */
    public final ChargingAnimBinding toolbar;

    public final ViewPager2 viewPager;

    public FragmentWallpaperBinding(LinearLayout rootView, ImageView btnAdd, TabLayout tabLayout,
            ChargingAnimBinding toolbar, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentWallpaperBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_wallpaper, null, false);
        // The root element of fragment_wallpaper must be a LinearLayout for this cast to hold.
        return new FragmentWallpaperBinding((LinearLayout) root, ViewLookup.required(R.id.btnAdd, root),
                ViewLookup.required(R.id.tabLayout, root),
                ChargingAnimBinding.bind(ViewLookup.required(R.id.toolbar, root)),
                ViewLookup.required(R.id.viewPager, root));
    }
}
