package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds the navigation bar and fragment container. b() returns the root ConstraintLayout.
 */
public final class BottomNavBinding implements d2.a_2 {
    public final BottomNavigationView bottomNavigation;
    public final FrameLayout fragmentContainer;
    public final ConstraintLayout root;

    public BottomNavBinding(ConstraintLayout constraintLayout, BottomNavigationView bottomNavigationView, FrameLayout frameLayout) {
        this.root = constraintLayout;
        this.bottomNavigation = bottomNavigationView;
        this.fragmentContainer = frameLayout;
    }

    @Override
    public final View b() {
        return this.root;
    }
}
