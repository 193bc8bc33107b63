/*
 * Binds the fragment_list_anim layout: a LinearLayoutCompat root, a RecyclerView and an included
 * header. The header is wrapped by ChargingAnimBinding.bind, so its own views are reached through
 * that nested binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalrinex.batterymotion.R;

import views.ViewLookup;

public final class RecyclerPanelBinding implements ViewBinding {

    public final LinearLayoutCompat rootView;

    public final RecyclerView list;

    public final ChargingAnimBinding header;

    public RecyclerPanelBinding(LinearLayoutCompat rootView, RecyclerView list, ChargingAnimBinding item) {
        this.rootView = rootView;
        this.list = list;
        this.header = item;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static RecyclerPanelBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_list_anim, null, false);
        // Arguments are evaluated left to right, so list is looked up before header. bind then
        // throws a NullPointerException naming imgBack, imgOption or tvTitle if the header lacks
        // one of them.
        return new RecyclerPanelBinding((LinearLayoutCompat) root, ViewLookup.required(R.id.list, root),
                ChargingAnimBinding.bind(ViewLookup.required(R.id.header, root)));
    }
}
