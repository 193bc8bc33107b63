/*
 * Sheet for applying the chosen animation: it loads the lock-screen switch from
 * SHOW_ONLY_LOCK_SCREEN, writes the brightness option to preferences whenever the radio selection
 * changes, and leaves applying and saving to the click handler on btnSetNow.
 */
package com.dalrinex.batterymotion.ui.dialog

import android.content.Context
import android.os.Bundle
import base.BaseSheet
import databinding.DialogSetAnimBinding
import extensions.onClick

class SetAnimDialog(
    context: Context,
    val onSetAnim: () -> Unit
): BaseSheet<DialogSetAnimBinding>(context) {

    override fun createBinding(): DialogSetAnimBinding = DialogSetAnimBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val sharePrefs = context.getSharedPreferences("com.example.phonecharginganimation",
            Context.MODE_PRIVATE)
        val showOnlyLockScreen = sharePrefs.getBoolean("SHOW_ONLY_LOCK_SCREEN", false)
        binding.swLockScreen.isChecked = showOnlyLockScreen

        // Sets the animation, stores the display options and closes.
        binding.btnSetNow.onClick(SetAnimSaveClick(this))

        // Any checked id other than radioOn stores false, so the preference follows the latest
        // selection at once, without waiting for btnSetNow.
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            val value = checkedId == binding.radioOn.id
            context.getSharedPreferences("com.example.phonecharginganimation", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("KEEP_BRIGHTNESS_LEVEL", value)
                .apply()
        }

        binding.tvTutorial.onClick(SetAnimTutorialClick(this))

    }

}
