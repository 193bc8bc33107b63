package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Panel with a list and a nested ChargingAnimBinding; getRoot returns the outer
 * LinearLayoutCompat.
 */
public final class RecyclerPanelBinding implements ViewBinding {

    public final LinearLayoutCompat rootView;

    public final RecyclerView list;

    public final ChargingAnimBinding item;

    public RecyclerPanelBinding(LinearLayoutCompat rootView, RecyclerView list, ChargingAnimBinding item) {
        this.rootView = rootView;
        this.list = list;
        this.item = item;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
