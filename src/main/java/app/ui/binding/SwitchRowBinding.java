package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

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

    public final FrameLayout frameLayout;

    public final SwitchCompat itemSwitch;

    public SwitchRowBinding(LinearLayoutCompat rootView, FrameLayout frameLayout, SwitchCompat itemSwitch,
            int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.itemSwitch = itemSwitch;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
