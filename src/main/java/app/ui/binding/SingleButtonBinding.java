package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Layout holding one button, kept in the field named imageView, under a ConstraintLayout.
 */
public final class SingleButtonBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final AppCompatButton imageView;

    public SingleButtonBinding(ConstraintLayout rootView, AppCompatButton imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
