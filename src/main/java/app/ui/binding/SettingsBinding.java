package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Settings screen views under a ScrollView root; every field is final and set once in the
 * constructor.
 */
public final class SettingsBinding implements ViewBinding {

    public final ScrollView rootView;

    public final AppCompatRadioButton flash;

    public final AppCompatRadioButton flash2;

    public final AppCompatRadioButton flash3;

    public final ImageView low;

    public final ConstraintLayout rowFlash;

    public final ConstraintLayout rowFlash2;

    public final ConstraintLayout rowFlash3;

    public final AppCompatButton sound;

    public final TextView vibrate;

    public final TextView vibrate2;

    public final TextView vibrate3;

    /**
     * Stores each argument as given with no null checks; callers must pass views from one inflated
     * tree.
     */
    public SettingsBinding(ScrollView rootView, AppCompatRadioButton flash,
            AppCompatRadioButton flash2, AppCompatRadioButton flash3, ImageView low,
            ConstraintLayout rowFlash, ConstraintLayout rowFlash2,
            ConstraintLayout rowFlash3, AppCompatButton sound,
            TextView vibrate, TextView vibrate2,
            TextView vibrate3) {
        this.rootView = rootView;
        this.flash = flash;
        this.flash2 = flash2;
        this.flash3 = flash3;
        this.low = low;
        this.rowFlash = rowFlash;
        this.rowFlash2 = rowFlash2;
        this.rowFlash3 = rowFlash3;
        this.sound = sound;
        this.vibrate = vibrate;
        this.vibrate2 = vibrate2;
        this.vibrate3 = vibrate3;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
