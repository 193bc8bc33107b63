/*
 * A double tap finishes the activity passed in, whatever the kind. Every other gesture keeps
 * SimpleOnGestureListener's default, which handles nothing.
 */
package com.dalrinex.batterymotion.ui.preview

import android.app.Activity
import android.view.GestureDetector
import android.view.MotionEvent

/**
 * The charging preview's gestures when value_spinner_2 asks for more than a tap: a double tap
 * closes it. [kind] tells the two preview screens apart (0 Lottie, 1 file); both close alike.
 */
class PreviewGestureListener(private val activity: Activity, val kind: Int) :
    GestureDetector.SimpleOnGestureListener() {

    // Taking the first touch lets the detector see the double tap.
    override fun onDown(e: MotionEvent) = true

    override fun onDoubleTap(e: MotionEvent): Boolean {
        activity.finish()
        // Returning true marks the double tap as consumed.
        return true
    }
}
