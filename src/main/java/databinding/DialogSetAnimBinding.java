/*
 * Inflates dialog_set_anim and keeps the controls of the options sheet: the two spinners, the
 * radio group with its on button, the two switches, the tutorial label and the set button. inflate
 * finds each control by id under the detached root and passes them to the constructor.
 * getSwitchLockScreen returns the same object as swLockScreen, so both names reach one switch.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.dalrinex.batterymotion.R;

import views.ViewLookup;

/**
 * Display options sheet of a chosen animation: auto-close time, tap mode, sound, lock screen
 * only and brightness.
 */
public final class DialogSetAnimBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final AppCompatButton btnSetNow;

    public final RadioGroup radioGroup;

    public final RadioButton radioOn;

    /**
     * The two spinners share a type. Only their ids in inflate tell spinnerDuration from
     * spinnerOption.
     */
    public final AppCompatSpinner spinnerDuration;

    public final AppCompatSpinner spinnerOption;

    public final SwitchCompat swLockScreen;

    public final SwitchCompat switchSound;

    public final TextView tvTutorial;

    /**
     * Arguments must follow the order used in inflate. Both spinners and both switches share
     * types, so a swap would compile and bind the wrong control.
     */
    public DialogSetAnimBinding(LinearLayout rootView, AppCompatButton btnSetNow,
            RadioGroup radioGroup, RadioButton radioOn, AppCompatSpinner spinnerDuration,
            AppCompatSpinner spinnerOption, SwitchCompat swLockScreen, SwitchCompat switchSound,
            TextView tvTutorial) {
        this.rootView = rootView;
        this.btnSetNow = btnSetNow;
        this.radioGroup = radioGroup;
        this.radioOn = radioOn;
        this.spinnerDuration = spinnerDuration;
        this.spinnerOption = spinnerOption;
        this.swLockScreen = swLockScreen;
        this.switchSound = switchSound;
        this.tvTutorial = tvTutorial;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** The lock-screen-only switch, under the name that the save click reads. */
    public SwitchCompat getSwitchLockScreen() {
        return swLockScreen;
    }

    /**
     * Needs a LinearLayout root in dialog_set_anim. The null parent means the root is not
     * attached, so the caller shows getRoot() itself.
     */
    public static DialogSetAnimBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_set_anim, null, false);
        return new DialogSetAnimBinding((LinearLayout) root, ViewLookup.required(R.id.btnSetNow, root),
                ViewLookup.required(R.id.radioGroup, root), ViewLookup.required(R.id.radioOn, root),
                ViewLookup.required(R.id.spinnerDuration, root),
                ViewLookup.required(R.id.spinnerOption, root), ViewLookup.required(R.id.swLockScreen, root),
                ViewLookup.required(R.id.switchSound, root), ViewLookup.required(R.id.tvTutorial, root));
    }
}
