/*
 * Pairs two RecyclerViews supplied by the caller; with no inflate or bind method, the caller
 * decides which views fill each field.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * getRoot() returns recyclerPrimary, so recyclerSecondary is reachable only through its field.
 */
public final class DualRecyclerBinding implements ViewBinding {
    public final RecyclerView recyclerPrimary;
    public final RecyclerView recyclerSecondary;

    /**
     * Both arguments are stored as given, with no null or type checks.
     */
    public DualRecyclerBinding(RecyclerView recyclerPrimary, RecyclerView recyclerSecondary) {
        this.recyclerPrimary = recyclerPrimary;
        this.recyclerSecondary = recyclerSecondary;
    }

    @Override
    public final View getRoot() {
        return this.recyclerPrimary;
    }
}
