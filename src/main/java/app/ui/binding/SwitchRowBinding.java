package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.dalrinex.batterymotion.R;

import views.ViewLookup;

/**
 * Switch row binding shared by several layouts; variant is stored as passed and never checked
 * here.
 */
public final class SwitchRowBinding implements ViewBinding {

    // Tells which of the layouts sharing this class the binding was made for.
    public final int variant;

    /**
     * Root is a LinearLayoutCompat holding the frame and the switch.
     */
    public final LinearLayoutCompat rootView;

    public final FrameLayout frame;

    public final SwitchCompat switchButton;

    public SwitchRowBinding(LinearLayoutCompat rootView, FrameLayout frameLayout, SwitchCompat itemSwitch,
            int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.frame = frameLayout;
        this.switchButton = itemSwitch;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Binds an included switch row: a frame and its switch.
     */
    public static SwitchRowBinding bind(View rootView) {
        return new SwitchRowBinding((LinearLayoutCompat) rootView, ViewLookup.required(R.id.frame, rootView),
                ViewLookup.required(R.id.switchButton, rootView), 0);
    }
}
