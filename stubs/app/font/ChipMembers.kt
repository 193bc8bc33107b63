// Stand-in for the members of Material's Chip that FontLoadCallback reads: g is the chip's
// drawable, drawsText whether that drawable draws the text itself (Material keeps it package-private),
// chipText the drawable's text.
package app.font

import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable

internal val Chip.g: ChipDrawable
    get() = chipDrawable as ChipDrawable

internal val ChipDrawable.drawsText: Boolean
    get() = ChipDrawable::class.java.getDeclaredMethod("shouldDrawText")
        .apply { isAccessible = true }
        .invoke(this) as Boolean

internal val ChipDrawable.chipText: CharSequence?
    get() = text
