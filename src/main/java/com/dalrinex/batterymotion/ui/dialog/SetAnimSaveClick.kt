/*
 * Save handler for the animation settings dialog. It runs onSetAnim, then writes the duration,
 * close option, sound and lock-screen choices into one shared preferences file, then dismisses.
 */
package com.dalrinex.batterymotion.ui.dialog

import android.content.Context
import androidx.appcompat.widget.AppCompatButton

class SetAnimSaveClick (private val dialog: SetAnimDialog) : (AppCompatButton) -> Unit {


    override fun invoke(view: AppCompatButton) {
        // Runs before any write, so reading these keys here still yields the previous settings.
        dialog.onSetAnim.invoke()
        val sharedPreferences = dialog.context.getSharedPreferences(
            "com.example.phonecharginganimation",
            Context.MODE_PRIVATE
        )
        // spinner position to the stored value
        val durationSeconds = when (dialog.binding.spinnerDuration.selectedItemPosition) {
            0 -> 10
            1 -> 15
            2 -> 30
            3 -> 60
            // Position 4 stores -1, and any other position, including no selection, falls back to
            // 5; for example, position 2 stores 30.
            4 -> -1
            else -> 5
        }
        sharedPreferences.edit()
            .putInt("value_spinner_1", durationSeconds)
            .apply()

        // Stored as the raw spinner position, unlike the mapped duration.
        val closeOption = dialog.binding.spinnerOption.selectedItemPosition
        sharedPreferences.edit()
            .putInt("value_spinner_2", closeOption)
            .apply()

        val onSound = dialog.binding.switchSound.isChecked
        sharedPreferences
            .edit()
            .putBoolean("ON_SOUND", onSound)
            .commit()

        val showLockScreen = dialog.binding.switchLockScreen.isChecked
        sharedPreferences
            .edit()
            .putBoolean("SHOW_ONLY_LOCK_SCREEN", showLockScreen)
            .commit()

        dialog.dismiss()
    }

}
