package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Button plus image under a ConstraintLayout root; getRoot returns that root, never either child.
 */
public final class ImageButtonBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final AppCompatButton imageButton;

    public final ImageView imageView;

    public ImageButtonBinding(ConstraintLayout rootView, AppCompatButton imageButton, ImageView imageView) {
        this.rootView = rootView;
        this.imageButton = imageButton;
        this.imageView = imageView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
