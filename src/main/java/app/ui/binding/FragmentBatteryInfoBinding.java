/*
 * Inflates the battery info layout and finds its views by id. The toolbar is an included layout,
 * wrapped in its own ChargingAnimBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dalrinex.batterymotion.R;

import views.ViewLookup;

/**
 * Battery information screen: the toolbar, percent, status and the rows container.
 */
public final class FragmentBatteryInfoBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final LinearLayout llInfo;

    /**
     * A nested binding, so the toolbar's views are reached as its fields rather than looked up
     * again.
     */
    public final ChargingAnimBinding toolbar;

    public final TextView tvCharge;

    public final TextView tvPercent;

    public FragmentBatteryInfoBinding(LinearLayout rootView, LinearLayout llInfo,
            ChargingAnimBinding toolbar, TextView tvCharge, TextView tvPercent) {
        this.rootView = rootView;
        this.llInfo = llInfo;
        this.toolbar = toolbar;
        this.tvCharge = tvCharge;
        this.tvPercent = tvPercent;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentBatteryInfoBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_battery_info, null, false);
        // The toolbar id finds the include's root view, and ChargingAnimBinding.bind then finds
        // the toolbar's own views inside it.
        return new FragmentBatteryInfoBinding((LinearLayout) root, ViewLookup.required(R.id.llInfo, root),
                ChargingAnimBinding.bind(ViewLookup.required(R.id.toolbar, root)),
                ViewLookup.required(R.id.tvCharge, root), ViewLookup.required(R.id.tvPercent, root));
    }
}
