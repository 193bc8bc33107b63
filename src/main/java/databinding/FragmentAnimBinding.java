/*
 * Inflates fragment_anim and keeps its views in final fields for the catalogue fragment. inflate
 * finds each view by id under the detached root. The view with id current is an included item, so
 * bindCurrent builds a ChargingAnimBinding from that item's own children instead of keeping a
 * plain view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dalrinex.batterymotion.R;
import com.google.android.material.tabs.TabLayout;

import app.ui.binding.ChargingAnimBinding;
import views.ViewLookup;

/**
 * Animation catalogue: the gem balance, Add, the current animation (an included item) and the
 * tabs with their pages.
 */
public final class FragmentAnimBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final ImageView btnAdd;

    /**
     * Built by bindCurrent rather than ChargingAnimBinding.bind, which the other screens use for
     * their toolbar.
     */
    public final ChargingAnimBinding current;

    public final TabLayout tabLayout;

    public final TextView tvGem;

    public final ViewPager2 viewPager;

    public FragmentAnimBinding(LinearLayout rootView, ImageView btnAdd,
            ChargingAnimBinding current, TabLayout tabLayout, TextView tvGem,
            ViewPager2 viewPager) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.current = current;
        this.tabLayout = tabLayout;
        this.tvGem = tvGem;
        this.viewPager = viewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** The included item: its image, its animation and its gem badge, as in item_charging_anim. */
    private static ChargingAnimBinding bindCurrent(View view) {
        // All three ids are looked up under the included view, not under the fragment's root.
        View lottie = ViewLookup.required(R.id.loading, view);
        // The included item's root must be a ConstraintLayout for this cast to hold.
        return new ChargingAnimBinding((ConstraintLayout) view, ViewLookup.required(R.id.image, view), lottie,
                ViewLookup.required(R.id.tvGem, view), 3);
    }

    public static FragmentAnimBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_anim, null, false);
        // The lookup of current runs first, and bindCurrent then searches inside the view it
        // returns.
        return new FragmentAnimBinding((LinearLayout) root, ViewLookup.required(R.id.btnAdd, root),
                bindCurrent(ViewLookup.required(R.id.current, root)),
                ViewLookup.required(R.id.tabLayout, root), ViewLookup.required(R.id.tvGem, root),
                ViewLookup.required(R.id.viewPager, root));
    }
}
