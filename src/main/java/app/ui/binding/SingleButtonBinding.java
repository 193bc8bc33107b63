/*
 * Binds the dialog_set_successfully layout: inflate builds it with no parent and pairs the
 * ConstraintLayout root with its button, and getRoot returns that root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalrinex.batterymotion.R;

import views.ViewLookup;

/**
 * Layout holding one button, kept in the field named button, under a ConstraintLayout.
 */
public final class SingleButtonBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final AppCompatButton button;

    public SingleButtonBinding(ConstraintLayout rootView, AppCompatButton button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static SingleButtonBinding inflate(LayoutInflater inflater) {
        // The layout root must be a ConstraintLayout, or the cast throws ClassCastException.
        View root = inflater.inflate(R.layout.dialog_set_successfully, null, false);
        return new SingleButtonBinding((ConstraintLayout) root, ViewLookup.required(R.id.button, root));
    }
}
