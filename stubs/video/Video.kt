// Stand-in for the media player's video values (ColorData, PlaybackSettings): values built
// from a bundle under their keys.
package video

import media.Bundleable

class ColorData(colorSpace: Int, colorRange: Int, colorTransfer: Int, hdrStaticInfo: ByteArray?) : Bundleable {
    companion object {
        const val FIELD_COLOR_SPACE = "0"
        const val FIELD_COLOR_RANGE = "1"
        const val FIELD_COLOR_TRANSFER = "2"
        const val FIELD_HDR_STATIC_INFO = "3"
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
