/*
 * Holds one battery information row's views. inflate builds the row against its parent, casts the
 * root to LinearLayout and looks up the icon and the category by id; tvResult is not kept here.
 */
package com.dalrinex.batterymotion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dalrinex.batterymotion.R;

import views.ViewLookup;

/**
 * One battery information row: icon, category and (found by id) tvResult.
 */
public final class ItemBatteryInfoBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final ImageView icon;

    public final TextView tvCategory;

    public ItemBatteryInfoBinding(LinearLayout rootView, ImageView icon, TextView tvCategory) {
        this.rootView = rootView;
        this.icon = icon;
        this.tvCategory = tvCategory;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemBatteryInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false still applies the parent's layout params to the
        // root. The row is added below only when asked, because a RecyclerView row must stay
        // unattached.
        View root = inflater.inflate(R.layout.item_battery_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemBatteryInfoBinding((LinearLayout) root, ViewLookup.required(R.id.icon, root),
                ViewLookup.required(R.id.tvCategory, root));
    }
}
