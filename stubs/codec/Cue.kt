// Stand-in for the media player's subtitle cue: a value built from a bundle under its keys.
package codec

import android.graphics.Bitmap
import android.text.Layout
import media.Bundleable

/**
 * Keeps none of its arguments, where ExoPlayer's Cue holds each one as a public field.
 */
class Cue(
    text: CharSequence?,
    textAlignment: Layout.Alignment?,
    multilineTextAlignment: Layout.Alignment?,
    bitmap: Bitmap?,
    line: Float,
    lineType: Int,
    lineAnchor: Int,
    position: Float,
    positionAnchor: Int,
    textSizeType: Int,
    textSize: Float,
    size: Float,
    bitmapHeight: Float,
    windowColorSet: Boolean,
    windowColor: Int,
    verticalType: Int,
    shearDegrees: Float,
) : Bundleable {
    companion object {
        const val FIELD_TEXT = "0"
        const val FIELD_ALIGNMENT = "1"
        const val FIELD_MULTILINE_ALIGNMENT = "2"
        const val FIELD_BITMAP = "3"
        const val FIELD_LINE = "4"
        const val FIELD_LINE_TYPE = "5"
        const val FIELD_LINE_ANCHOR = "6"
        const val FIELD_POSITION = "7"
        const val FIELD_POSITION_ANCHOR = "8"
        const val FIELD_TEXT_SIZE = "9"
        const val FIELD_SIZE_TYPE = "a"
        const val FIELD_SIZE = "b"
        const val FIELD_BITMAP_HEIGHT = "c"
        const val FIELD_WINDOW_COLOR = "d"
        const val FIELD_WINDOW_COLOR_SET = "e"
        const val FIELD_VERTICAL = "f"
        const val FIELD_SHEAR_DEGREES = "g"
    }
}
