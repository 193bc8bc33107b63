/*
 * The Fragment constructor's layout id inflates the view. onViewCreated then wires four rows by
 * id, and a tap on each, through onClick, opens its screen or dialog.
 */
package com.dalrinex.batterymotion.ui.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.dalrinex.batterymotion.R
import com.dalrinex.batterymotion.ui.dialog.RateDialog
import com.dalrinex.batterymotion.ui.language.LanguageActivity
import com.dalrinex.batterymotion.ui.splash.SecureActivity
import extensions.onClick

/** The settings tab: its rows open feedback, the rate dialog, the privacy screen and the language screen. */
class SettingFragment : Fragment(R.layout.fragment_setting) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.tvFeedback).onClick {
            startActivity(Intent(requireContext(), FeedbackActivity::class.java))
        }
        view.findViewById<View>(R.id.tvRate).onClick {
            // An empty lambda is passed as RateDialog's last argument, so the fragment does
            // nothing more once the dialog calls it.
            RateDialog(requireActivity()) {}.show()
        }
        view.findViewById<View>(R.id.tvPrivacy).onClick {
            // requireContext throws if the fragment is no longer attached when the tap arrives.
            startActivity(Intent(requireContext(), SecureActivity::class.java))
        }
        view.findViewById<View>(R.id.tvLanguage).onClick {
            startActivity(Intent(requireContext(), LanguageActivity::class.java))
        }
    }
}
