// Stand-in for the media player's bundle types (Bundleable, its creator) and media format.
package media

import android.os.Bundle

interface Bundleable

fun interface BundleableCreator<T : Bundleable> {
    fun fromBundle(bundle: Bundle): T
}

class MediaFormat
