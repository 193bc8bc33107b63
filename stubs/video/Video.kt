// Stand-in for the media player's video values (ColorData, PlaybackSettings): values built
// from a bundle under their keys.
package video

import media.Bundleable

class ColorData(noDataValue8: Int, linearCoefficientOffsetMultiple: Int, terrainId: Int, data: ByteArray?) : Bundleable {
    companion object {
        const val FIELD_NO_DATA_VALUE_8 = "0"
        const val FIELD_LINEAR_COEFFICIENT_OFFSET_MULTIPLE = "1"
        const val FIELD_TERRAIN_ID = "2"
        const val FIELD_DATA = "3"
    }
}

class PlaybackSettings(forwardType: Int, forwardSkipMs: Int, backwardSkipMs: Int, speed: Float) : Bundleable {
    companion object {
        const val FIELD_FORWARD_TYPE = "0"
        const val FIELD_FORWARD_SKIP_MS = "1"
        const val FIELD_BACKWARD_SKIP_MS = "2"
        const val FIELD_PLAYBACK_SPEED = "3"
    }
}
