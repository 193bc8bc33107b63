/*
 * Reacts to asynchronous font loading for two kinds of target, chosen by priority. With priority 0
 * the target is a Chip, which is re-measured and redrawn once the typeface arrives, and failures
 * are ignored. Any other priority casts the target to i_2, sets its d flag and calls a on the h_2
 * read from e. This happens both on a failure and on a non-interactive retrieval.
 */
package app.font

import android.graphics.Typeface
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import com.google.android.material.internal.h_2
import com.google.android.material.internal.i_2
import com.google.android.material.resources.TextAppearanceFontCallback

class FontLoadCallback(
    val target: Any,
    val priority: Int
) : TextAppearanceFontCallback() {

    override fun onFontRetrieved(typeface: Typeface, interactive: Boolean) {
        when (priority) {
            0 -> {
                val chip = target as Chip
                val state = chip.chipDrawable as ChipDrawable
                var text = chip.text
                // When the chip's drawable draws the text itself, the drawable's text is used
                // instead of the view's text.
                if (state.drawsText) text = state.text
                // Setting the text again makes the chip measure it with the new font.
                chip.text = text
                // The layout request comes after the text reset so the new measurement applies,
                // and invalidate redraws with the new typeface.
                chip.requestLayout()
                chip.invalidate()
                return
            }

            else -> {
                // An interactive retrieval leaves the holder untouched.
                if (!interactive) {
                    val holder = target  as i_2
                    holder.d = true
                    // If e.get() returns null, the flag is still set but no callback runs.
                    val callback = holder.e.get() as h_2?
                    callback?.a()
                }
                return
            }
        }
    }

    override fun onFontRetrievalFailed(reason: Int) {
        // Priority 0 ignores this call; otherwise it marks the holder exactly as a non-interactive
        // onFontRetrieved does.
        when (priority) {
            0 -> return
            else -> {
                val holder = target as i_2
                holder.d = true
                val callback = holder.e.get() as h_2?
                callback?.a()
                return
            }
        }
    }
}
