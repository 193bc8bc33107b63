package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.library.libads.NativeAdSmallView;

public final class NativeAdSmallBinding implements d2.a_2 {
    public final ChargingAnimBinding bodyBinding;
    public final SwitchRowBinding footerBinding;
    public final SwitchRowBinding headerBinding;
    public final TextView actionText;
    public final NativeAdSmallView nativeAdView;
    public final TextView priceText;
    public final ProgressBar progressBar;
    public final LinearLayoutCompat rootLayout;
    public final TextView subtitleText;
    public final TextView titleText;
    public final VariantBinding toolbarBinding;

    /**
     * Same-typed arguments map by position. The second argument is headerBinding and the fourth is
     * footerBinding. The TextViews are title, subtitle, price, action in that order.
     */
    public NativeAdSmallBinding(LinearLayoutCompat linearLayoutCompat, SwitchRowBinding switchRowBinding, VariantBinding variantBinding, SwitchRowBinding switchRowBinding2, NativeAdSmallView nativeAdSmallView, ProgressBar progressBar2, ChargingAnimBinding chargingAnimBinding, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootLayout = linearLayoutCompat;
        this.headerBinding = switchRowBinding;
        this.toolbarBinding = variantBinding;
        this.footerBinding = switchRowBinding2;
        this.nativeAdView = nativeAdSmallView;
        this.progressBar = progressBar2;
        this.bodyBinding = chargingAnimBinding;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.priceText = textView3;
        this.actionText = textView4;
    }

    @Override
    public final View b() {
        return this.rootLayout;
    }
}
