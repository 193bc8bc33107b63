/*
 * Holds the sound screen's views so callers read them as fields instead of looking them up again.
 * inflate builds the sound layout, casts its root to LinearLayout and fetches the list and both
 * switches by id through ViewLookup.required. The constructor then stores them, and getRoot
 * returns the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalrinex.batterymotion.R;

import views.ViewLookup;

/**
 * Sound screen: the two ringtone switches and the list of sounds.
 */
public final class FragmentSoundBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final RecyclerView rcvSound;

    public final SwitchCompat swFullCharge;

    public final SwitchCompat swPluggedIn;

    public FragmentSoundBinding(LinearLayout rootView, RecyclerView rcvSound,
            SwitchCompat swFullCharge, SwitchCompat swPluggedIn) {
        this.rootView = rootView;
        this.rcvSound = rcvSound;
        this.swFullCharge = swFullCharge;
        this.swPluggedIn = swPluggedIn;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentSoundBinding inflate(LayoutInflater inflater) {
        // With a null parent and no attach, the root goes into no container; whoever shows the
        // screen adds getRoot() to its own.
        View root = inflater.inflate(R.layout.fragment_sound, null, false);
        return new FragmentSoundBinding((LinearLayout) root, ViewLookup.required(R.id.rcvSound, root),
                ViewLookup.required(R.id.swFullCharge, root), ViewLookup.required(R.id.swPluggedIn, root));
    }
}
