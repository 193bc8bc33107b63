/*
 * A single flag for the whole process; @JvmStatic lets Java code read and set it as a static.
 */
package com.library.libads

/** Whether any full-screen ad (app open, interstitial, rewarded) is on screen now. */
object AdDisplayState {
    @JvmStatic
    var isFullScreenShowing = false
}
