/*
 * Inflates the catalogue tab layout unattached and looks up its five child views by id once, so
 * afterwards they are read as plain fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalrinex.batterymotion.R;
import com.library.libads.NativeAdSmallView;

import views.ViewLookup;

/**
 * One catalogue tab: the free zone and recommended lists with a native ad between them.
 */
public final class FragmentAnimInnerBinding implements ViewBinding {

    /**
     * The layout's root, also returned by getRoot.
     */
    public final LinearLayout rootView;

    public final NativeAdSmallView nativeSmallView;

    public final RecyclerView rcvFreeZone;

    public final RecyclerView rcvRecommend;

    public final TextView tvFreeZone;

    public final TextView tvRecommend;

    public FragmentAnimInnerBinding(LinearLayout rootView, NativeAdSmallView nativeSmallView,
            RecyclerView rcvFreeZone, RecyclerView rcvRecommend, TextView tvFreeZone,
            TextView tvRecommend) {
        this.rootView = rootView;
        this.nativeSmallView = nativeSmallView;
        this.rcvFreeZone = rcvFreeZone;
        this.rcvRecommend = rcvRecommend;
        this.tvFreeZone = tvFreeZone;
        this.tvRecommend = tvRecommend;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentAnimInnerBinding inflate(LayoutInflater inflater) {
        // A null parent with false leaves the root unattached and without a parent's layout
        // params; the caller must add it to a container.
        View root = inflater.inflate(R.layout.fragment_anim_inner, null, false);
        // The root cast assumes fragment_anim_inner's top element is a LinearLayout. The other
        // views follow the constructor's order: ad, free zone list, recommended list, then the two
        // titles.
        return new FragmentAnimInnerBinding((LinearLayout) root,
                ViewLookup.required(R.id.nativeSmallView, root), ViewLookup.required(R.id.rcvFreeZone, root),
                ViewLookup.required(R.id.rcvRecommend, root), ViewLookup.required(R.id.tvFreeZone, root),
                ViewLookup.required(R.id.tvRecommend, root));
    }
}
