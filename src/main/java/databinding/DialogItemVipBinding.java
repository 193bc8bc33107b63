/*
 * Inflates dialog_item_vip and keeps its views in final fields for a dialog to fill and wire: the
 * three unlock buttons, the close icon, the Lottie view and the two labels. inflate is the only
 * factory here. It finds every view by id under the inflated root, once, and passes them to the
 * constructor in declaration order.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dalrinex.batterymotion.R;

import views.ViewLookup;

/**
 * Premium item dialog: the thumbnail, the gem balance and the unlock choices.
 */
public final class DialogItemVipBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final ConstraintLayout btnUnLockAll;

    public final ConstraintLayout btnUnLockIt;

    public final ConstraintLayout btnVideoUnLock;

    public final ImageView imgClose;

    public final LottieAnimationView lottie;

    public final TextView tvCount;

    public final TextView tvGem;

    /**
     * Argument order must match the calls in inflate. The three unlock buttons share one type, so
     * a swap would still compile and bind the wrong button.
     */
    public DialogItemVipBinding(LinearLayout rootView, ConstraintLayout btnUnLockAll,
            ConstraintLayout btnUnLockIt, ConstraintLayout btnVideoUnLock, ImageView imgClose,
            LottieAnimationView lottie, TextView tvCount, TextView tvGem) {
        this.rootView = rootView;
        this.btnUnLockAll = btnUnLockAll;
        this.btnUnLockIt = btnUnLockIt;
        this.btnVideoUnLock = btnVideoUnLock;
        this.imgClose = imgClose;
        this.lottie = lottie;
        this.tvCount = tvCount;
        this.tvGem = tvGem;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The layout's root element must be a LinearLayout or the cast fails. The null parent leaves
     * the root detached, so the dialog must set it as its content.
     */
    public static DialogItemVipBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_item_vip, null, false);
        return new DialogItemVipBinding((LinearLayout) root, ViewLookup.required(R.id.btnUnLockAll, root),
                ViewLookup.required(R.id.btnUnLockIt, root), ViewLookup.required(R.id.btnVideoUnLock, root),
                ViewLookup.required(R.id.imgClose, root), ViewLookup.required(R.id.lottie, root),
                ViewLookup.required(R.id.tvCount, root), ViewLookup.required(R.id.tvGem, root));
    }
}
