package app.sound

import android.widget.CompoundButton
import com.dalrinex.batterymotion.ui.sound.SoundFragment

class SoundCheckListener(
    val target: Any,
    val kind: Int,
) : CompoundButton.OnCheckedChangeListener {
    /**
     * Kinds 0 and 1 store the new state under their preference key; no caller gives another kind.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> (target as SoundFragment).preference.putBooleanPref("RINGTONE_FULL_CHARGE", isChecked)
            1 -> (target as SoundFragment).preference.putBooleanPref("RINGTONE_PLUGGED_IN", isChecked)
            else -> {}
        }
    }
}
