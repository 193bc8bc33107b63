/*
 * Wraps an already inflated view instead of inflating one: bind casts the given root and fetches
 * its bottom navigation bar and banner frame by id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalrinex.batterymotion.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import views.ViewLookup;

/**
 * Holds the navigation bar and fragment container. getRoot() returns the root ConstraintLayout.
 */
public final class BottomNavBinding implements ViewBinding {
    public final BottomNavigationView bottomNavigationView;
    public final FrameLayout frameBanner;
    public final ConstraintLayout root;

    public BottomNavBinding(ConstraintLayout root, BottomNavigationView bottomNavigationView, FrameLayout frameBanner) {
        this.root = root;
        this.bottomNavigationView = bottomNavigationView;
        this.frameBanner = frameBanner;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * Arguments are evaluated left to right, so the root cast runs before either lookup and a root
     * of another type throws ClassCastException first.
     */
    public static BottomNavBinding bind(View rootView) {
        return new BottomNavBinding((ConstraintLayout) rootView, ViewLookup.required(R.id.bottomNavigationView, rootView),
                ViewLookup.required(R.id.frameBanner, rootView));
    }
}
