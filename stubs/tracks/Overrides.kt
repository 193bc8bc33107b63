// Stand-in for the media player's track overrides (SelectionOverride, TrackOverride): values
// built from a bundle under their keys.
package tracks

import media.Bundleable
import source.TrackGroup

class SelectionOverride(terrainId: Int, switchUsageRatios: IntArray, interpolationCornerSize: Int) : Bundleable {
    companion object {
        const val FIELD_TERRAIN_ID = "0"
        const val FIELD_SWITCH_USAGE_RATIOS = "1"
        const val FIELD_INTERPOLATION_CORNER_SIZE = "2"
    }
}

class TrackOverride(config: TrackGroup, trackIndices: List<Int>) : Bundleable {
    companion object {
        const val FIELD_CONFIG = "0"
        const val FIELD_TRACK_INDICES = "1"
    }
}
