/*
 * Builds the tutorial screen's binding around a LinearLayoutCompat root: inflate creates the tree,
 * optionally adds it to a parent, then collects nested bindings and direct child views into the
 * constructor. getRoot returns that LinearLayoutCompat, so it is what callers attach or show.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalrinex.batterymotion.R;
import com.library.libads.NativeAdSmallView;

import views.ViewLookup;

public final class NativeAdSmallBinding implements ViewBinding {
    /**
     * Nested bindings for sections of the layout; header and footer share the type
     * SwitchRowBinding but wrap different views.
     */
    public final ChargingAnimBinding wallpaperBinding;
    public final SwitchRowBinding footerBinding;
    public final SwitchRowBinding headerBinding;
    public final TextView actionCta;
    public final NativeAdSmallView nativeSmallView;
    public final TextView priceCta;
    public final ProgressBar progressBar;
    public final LinearLayoutCompat rootLayout;
    public final TextView subtitleCta;
    public final TextView titleCta;
    public final VariantBinding toolbarBinding;

    /**
     * Same-typed arguments map by position. The second argument is headerBinding and the fourth is
     * footerBinding. The TextViews are titleCta, subtitleCta, priceCta, actionCta in that order.
     */
    public NativeAdSmallBinding(LinearLayoutCompat rootLayout, SwitchRowBinding headerBinding, VariantBinding toolbarBinding, SwitchRowBinding footerBinding, NativeAdSmallView nativeSmallView, ProgressBar progressBar, ChargingAnimBinding wallpaperBinding, TextView titleCta, TextView subtitleCta, TextView priceCta, TextView actionCta) {
        this.rootLayout = rootLayout;
        this.headerBinding = headerBinding;
        this.toolbarBinding = toolbarBinding;
        this.footerBinding = footerBinding;
        this.nativeSmallView = nativeSmallView;
        this.progressBar = progressBar;
        this.wallpaperBinding = wallpaperBinding;
        this.titleCta = titleCta;
        this.subtitleCta = subtitleCta;
        this.priceCta = priceCta;
        this.actionCta = actionCta;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    /**
     * Inflates the tutorial layout; its included toolbar, switch rows and wallpaper row are bound
     * through their own bindings.
     */
    public static NativeAdSmallBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout parameters from
        // parent without adding the view; parent must be non-null when attachToParent is true,
        // since addView is called on it.
        View root = inflater.inflate(R.layout.activity_tutorial, parent, false);
        if (attachToParent) {
            // The view is added before any child lookup, so a lookup that fails below leaves it
            // already inside parent.
            parent.addView(root);
        }
        // The root cast runs first; then header, toolbar, footer and wallpaperLayout are looked up
        // and bound in that order, each nested bind receiving only its own subtree.
        return new NativeAdSmallBinding((LinearLayoutCompat) root,
                SwitchRowBinding.bind(ViewLookup.required(R.id.header, root)),
                VariantBinding.bind(ViewLookup.required(R.id.toolbar, root)),
                SwitchRowBinding.bind(ViewLookup.required(R.id.footer, root)),
                ViewLookup.required(R.id.nativeSmallView, root), ViewLookup.required(R.id.progressBar, root),
                ChargingAnimBinding.bind(ViewLookup.required(R.id.wallpaperLayout, root)),
                ViewLookup.required(R.id.titleCta, root), ViewLookup.required(R.id.subtitleCta, root),
                ViewLookup.required(R.id.priceCta, root), ViewLookup.required(R.id.actionCta, root));
    }
}
