/*
 * Factory that builds a new AnimPreferences from the activity's context each time it is invoked.
 */
package com.dalrinex.batterymotion.ui.dialog

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.battery.AnimPreferences

class RateDialogSharedPreference(activity: FragmentActivity) : () -> AnimPreferences {
    private val context: Context = activity
    override fun invoke() = AnimPreferences(context)
}
