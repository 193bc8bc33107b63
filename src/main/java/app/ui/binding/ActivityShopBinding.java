/*
 * Inflates the shop screen layout and holds its views. inflate walks a fixed sequence of child
 * ids, each time first recording the id in missingId and then looking it up; the first null lookup
 * leaves the nesting and ends in a NullPointerException naming that id's resource. Several ids are
 * only checked for presence and not kept. The toolbar's two children are looked up inside the
 * toolbar view and wrapped in a VariantBinding, which goes to the constructor along with the kept
 * views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.library.libads.NativeAdSmallView;
import com.dalrinex.batterymotion.R;
import views.ViewLookup;

public final class ActivityShopBinding implements ViewBinding {
    /**
     * Fields hold only the views inflate keeps; the presence-only views have no field.
     */
    public final AppCompatButton buyButton;
    public final LinearLayoutCompat gem124Layout;
    public final LinearLayoutCompat gem30Layout;
    public final LinearLayoutCompat gem500Layout;
    public final NativeAdSmallView nativeSmallView;
    /**
     * The inflated layout itself, which getRoot returns.
     */
    public final ConstraintLayout root;
    public final ConstraintLayout rewardLayout;
    public final TextView activeNowText;
    public final TextView price124Text;
    public final TextView price30Text;
    public final TextView price500Text;
    /**
     * Wraps the toolbar view together with its imgBack image and tvGem text.
     */
    public final VariantBinding toolbarBinding;

    /**
     * The four TextViews are activeNowText, price124Text, price30Text, price500Text in that order.
     * Swapping them still compiles.
     */
    public ActivityShopBinding(ConstraintLayout constraintLayout, AppCompatButton appCompatButton, ConstraintLayout constraintLayout2, LinearLayoutCompat linearLayoutCompat, LinearLayoutCompat linearLayoutCompat2, LinearLayoutCompat linearLayoutCompat3, NativeAdSmallView nativeAdSmallView, VariantBinding variantBinding, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.root = constraintLayout;
        this.buyButton = appCompatButton;
        this.rewardLayout = constraintLayout2;
        this.gem124Layout = linearLayoutCompat;
        this.gem30Layout = linearLayoutCompat2;
        this.gem500Layout = linearLayoutCompat3;
        this.nativeSmallView = nativeAdSmallView;
        this.toolbarBinding = variantBinding;
        this.activeNowText = textView;
        this.price124Text = textView2;
        this.price30Text = textView3;
        this.price500Text = textView4;
    }

    public static ActivityShopBinding inflate(LayoutInflater layoutInflater) {
        String resourceName;
        // Inflated with no parent and attachToRoot false, so the tree stands alone and its root
        // takes no layout parameters from a parent until the caller attaches it.
        View viewInflate = layoutInflater.inflate(R.layout.activity_shop, (ViewGroup) null, false);
        // missingId is set to each id just before its lookup, so the first failed lookup is the
        // one named in the exception at the end.
        int missingId = R.id.btnBuy;
        AppCompatButton appCompatButton = (AppCompatButton) ViewLookup.findChildViewById(R.id.btnBuy, viewInflate);
        if (appCompatButton != null) {
            missingId = R.id.cl2;
            // cl2 only has to exist and is then discarded, as are imageView6, img1, llGem,
            // textView17, textView18, tv1, tv2 and tv3 further down.
            if (((ConstraintLayout) ViewLookup.findChildViewById(R.id.cl2, viewInflate)) != null) {
                missingId = R.id.clViewReward;
                // clViewReward is kept and becomes rewardLayout.
                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewLookup.findChildViewById(R.id.clViewReward, viewInflate);
                if (constraintLayout2 != null) {
                    missingId = R.id.imageView6;
                    if (((ImageView) ViewLookup.findChildViewById(R.id.imageView6, viewInflate)) != null) {
                        missingId = R.id.img1;
                        if (((ImageView) ViewLookup.findChildViewById(R.id.img1, viewInflate)) != null) {
                            missingId = R.id.ll124Gem;
                            // The three gem layouts are kept in the order ll124Gem, ll30Gem,
                            // ll500Gem, matching the constructor's three LinearLayoutCompat
                            // parameters.
                            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewLookup.findChildViewById(R.id.ll124Gem, viewInflate);
                            if (linearLayoutCompat != null) {
                                missingId = R.id.ll30Gem;
                                LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) ViewLookup.findChildViewById(R.id.ll30Gem, viewInflate);
                                if (linearLayoutCompat2 != null) {
                                    missingId = R.id.ll500Gem;
                                    LinearLayoutCompat linearLayoutCompat3 = (LinearLayoutCompat) ViewLookup.findChildViewById(R.id.ll500Gem, viewInflate);
                                    if (linearLayoutCompat3 != null) {
                                        missingId = R.id.llGem;
                                        if (((LinearLayoutCompat) ViewLookup.findChildViewById(R.id.llGem, viewInflate)) != null) {
                                            missingId = R.id.nativeSmallView;
                                            // A cast of null passes, but a view of another type
                                            // under this id throws ClassCastException instead of
                                            // reaching the missing-view report.
                                            NativeAdSmallView nativeAdSmallView = (NativeAdSmallView) ViewLookup.findChildViewById(R.id.nativeSmallView, viewInflate);
                                            if (nativeAdSmallView != null) {
                                                missingId = R.id.textView17;
                                                if (((TextView) ViewLookup.findChildViewById(R.id.textView17, viewInflate)) != null) {
                                                    missingId = R.id.textView18;
                                                    if (((TextView) ViewLookup.findChildViewById(R.id.textView18, viewInflate)) != null) {
                                                        missingId = R.id.toolbar;
                                                        // The toolbar is kept as a plain View so its two
                                                        // children are searched inside it rather than in the
                                                        // whole tree.
                                                        View toolbarView = ViewLookup.findChildViewById(R.id.toolbar, viewInflate);
                                                        if (toolbarView != null) {
                                                            // A separate id is tracked because missingId still
                                                            // holds R.id.toolbar, which would misname a missing
                                                            // child.
                                                            int toolbarMissingId = R.id.imgBack;
                                                            ImageView imageView = (ImageView) ViewLookup.findChildViewById(R.id.imgBack, toolbarView);
                                                            TextView textView = null;
                                                            if (imageView != null) {
                                                                // tvGem is looked up only after imgBack is found; if
                                                                // imgBack is missing, textView stays null and the
                                                                // check below reports imgBack.
                                                                toolbarMissingId = R.id.tvGem;
                                                                textView = (TextView) ViewLookup.findChildViewById(R.id.tvGem, toolbarView);
                                                            }
                                                            // A missing toolbar child is reported through the toolbar's resources.
                                                            if (imageView == null || textView == null) {
                                                                String toolbarResourceName = toolbarView.getResources().getResourceName(toolbarMissingId);
                                                                throw new NullPointerException("Missing required view with ID: ".concat(toolbarResourceName));
                                                            }
                                                            // The cast requires the toolbar view to be a
                                                            // ConstraintLayout.
                                                            VariantBinding variantBinding = new VariantBinding((ConstraintLayout) toolbarView, imageView, textView);
                                                            missingId = R.id.tv1;
                                                            if (((TextView) ViewLookup.findChildViewById(R.id.tv1, viewInflate)) != null) {
                                                                missingId = R.id.tv2;
                                                                if (((TextView) ViewLookup.findChildViewById(R.id.tv2, viewInflate)) != null) {
                                                                    missingId = R.id.tv3;
                                                                    if (((TextView) ViewLookup.findChildViewById(R.id.tv3, viewInflate)) != null) {
                                                                        missingId = R.id.tvActiveNow;
                                                                        // From here each found TextView is kept:
                                                                        // tvActiveNow, tvPrice124, tvPrice30 and tvPrice500
                                                                        // become textView2 to textView5 in that order.
                                                                        TextView textView2 = (TextView) ViewLookup.findChildViewById(R.id.tvActiveNow, viewInflate);
                                                                        if (textView2 != null) {
                                                                            missingId = R.id.tvPrice124;
                                                                            TextView textView3 = (TextView) ViewLookup.findChildViewById(R.id.tvPrice124, viewInflate);
                                                                            if (textView3 != null) {
                                                                                missingId = R.id.tvPrice30;
                                                                                TextView textView4 = (TextView) ViewLookup.findChildViewById(R.id.tvPrice30, viewInflate);
                                                                                if (textView4 != null) {
                                                                                    missingId = R.id.tvPrice500;
                                                                                    // Example: if only tvPrice500 is absent, missingId
                                                                                    // is R.id.tvPrice500 when this returns null, control
                                                                                    // falls out of every enclosing block and the
                                                                                    // exception names that id.
                                                                                    TextView textView5 = (TextView) ViewLookup.findChildViewById(R.id.tvPrice500, viewInflate);
                                                                                    if (textView5 != null) {
                                                                                        // Reached only when every lookup succeeded; the root
                                                                                        // cast requires the layout's top view to be a
                                                                                        // ConstraintLayout.
                                                                                        return new ActivityShopBinding((ConstraintLayout) viewInflate, appCompatButton, constraintLayout2, linearLayoutCompat, linearLayoutCompat2, linearLayoutCompat3, nativeAdSmallView, variantBinding, textView2, textView3, textView4, textView5);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup outside the toolbar fails; getResourceName turns the id into its
        // full resource name, for instance one ending in btnBuy when the first lookup fails.
        resourceName = viewInflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
