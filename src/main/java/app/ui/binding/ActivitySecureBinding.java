/*
 * Holds the views only. It has no inflate, so whoever builds it passes each view to the
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the secure screen that SecureActivity binds itself; view is the divider.
 */
public final class ActivitySecureBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView imgClose;

    public final AppCompatButton tvContinue;

    public final View view;

    /**
     * The four views are stored as given; nothing here checks that they come from one layout.
     */
    public ActivitySecureBinding(ConstraintLayout rootView, ImageView imgClose,
            AppCompatButton tvContinue, View view) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.tvContinue = tvContinue;
        this.view = view;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
