// Stand-in for the media player's track group: a bundleable type whose CREATOR reads one.
package source

import media.Bundleable
import media.BundleableCreator

class TrackGroup : Bundleable {
    companion object {
        /**
         * The bundle is ignored and the group is always empty, which ExoPlayer's own TrackGroup
         * rejects because it needs at least one format.
         */
        @JvmField
        val CREATOR = BundleableCreator { TrackGroup() }
    }
}
