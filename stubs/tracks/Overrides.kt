// Stand-in for the media player's track overrides (SelectionOverride, TrackOverride): values
// built from a bundle under their keys.
package tracks

import media.Bundleable
import source.TrackGroup

/**
 * Arguments are dropped here; Media3 keeps them as public fields.
 */
class SelectionOverride(groupIndex: Int, tracks: IntArray, trackType: Int) : Bundleable {
    companion object {
        const val FIELD_GROUP_INDEX = "0"
        const val FIELD_TRACKS = "1"
        const val FIELD_TRACK_TYPE = "2"
    }
}

class TrackOverride(mediaTrackGroup: TrackGroup, trackIndices: List<Int>) : Bundleable {
    companion object {
        const val FIELD_TRACK_GROUP = "0"
        const val FIELD_TRACKS = "1"
    }
}
