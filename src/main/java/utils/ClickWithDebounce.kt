package utils

import android.os.SystemClock
import android.view.View

/**
 * Runs [onClick] for a tap, and ignores further taps for [debounceTime] ms, so a quick double tap
 * acts once.
 */
fun <T : View> T.clickWithDebounce(debounceTime: Long = 600L, onClick: (T) -> Unit) {
    var lastClick: Long? = null
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (lastClick == null || now - lastClick!! >= debounceTime) {
            lastClick = now
            onClick(this)
        }
    }
}
