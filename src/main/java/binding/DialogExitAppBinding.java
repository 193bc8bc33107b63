/*
 * Holds the exit dialog's views. inflate builds the exit layout with no parent, casts its root to
 * ConstraintLayout and looks up the exit button and the ad view by id through ViewLookup.required.
 * The constructor then stores them.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalrinex.batterymotion.R;
import com.library.libads.NativeAdsLargeView;

import views.ViewLookup;

/**
 * Exit dialog layout under a ConstraintLayout root: the exit button and a large native ad view.
 */
public final class DialogExitAppBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final AppCompatButton btnExit;

    public final NativeAdsLargeView nativeSmallView;

    public DialogExitAppBinding(ConstraintLayout rootView, AppCompatButton btnExit, NativeAdsLargeView nativeSmallView) {
        this.rootView = rootView;
        this.btnExit = btnExit;
        this.nativeSmallView = nativeSmallView;
    }

    /**
     * The root is returned typed as View, so callers that need ConstraintLayout methods use
     * rootView instead.
     */
    @Override
    public View getRoot() {
        return rootView;
    }

    public static DialogExitAppBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_exit_app, null, false);
        return new DialogExitAppBinding((ConstraintLayout) root, ViewLookup.required(R.id.btnExit, root),
                ViewLookup.required(R.id.nativeSmallView, root));
    }
}
