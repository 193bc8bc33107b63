/*
 * Binds the dialog_permission_overlay layout. inflate builds it with no parent and stores its
 * ConstraintLayout root, button and image in final fields. getRoot returns that root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalrinex.batterymotion.R;

import views.ViewLookup;

public final class ImageButtonBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final AppCompatButton button;

    public final ImageView image;

    public ImageButtonBinding(ConstraintLayout rootView, AppCompatButton imageButton, ImageView imageView) {
        this.rootView = rootView;
        this.button = imageButton;
        this.image = imageView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ImageButtonBinding inflate(LayoutInflater inflater) {
        // With no parent, no container applies layout params to the root. The root must be a
        // ConstraintLayout, or the cast throws ClassCastException.
        View root = inflater.inflate(R.layout.dialog_permission_overlay, null, false);
        return new ImageButtonBinding((ConstraintLayout) root, ViewLookup.required(R.id.button, root),
                ViewLookup.required(R.id.image, root));
    }
}
