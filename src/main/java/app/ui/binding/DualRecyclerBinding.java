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

    public DualRecyclerBinding(RecyclerView recyclerView, RecyclerView recyclerView2) {
        this.recyclerPrimary = recyclerView;
        this.recyclerSecondary = recyclerView2;
    }

    @Override
    public final View getRoot() {
        return this.recyclerPrimary;
    }
}
