package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * b() returns recyclerPrimary, so recyclerSecondary is reachable only through its field.
 */
public final class DualRecyclerBinding implements d2.a_2 {
    public final RecyclerView recyclerPrimary;
    public final RecyclerView recyclerSecondary;

    public DualRecyclerBinding(RecyclerView recyclerView, RecyclerView recyclerView2) {
        this.recyclerPrimary = recyclerView;
        this.recyclerSecondary = recyclerView2;
    }

    @Override
    public final View b() {
        return this.recyclerPrimary;
    }
}
