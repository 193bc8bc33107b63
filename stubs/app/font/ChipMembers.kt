// Stand-in for the member of Material's ChipDrawable that FontLoadCallback reads: drawsText,
// whether the drawable draws the text itself (Material keeps it package-private).
package app.font

import com.google.android.material.chip.ChipDrawable

internal val ChipDrawable.drawsText: Boolean
    get() = ChipDrawable::class.java.getDeclaredMethod("shouldDrawText")
        .apply { isAccessible = true }
        .invoke(this) as Boolean
