package media

import android.util.Log
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player

/** The animation preview's player listener: a video that can't play is logged. */
class PlayerListener : Player.Listener {
    override fun onPlayerError(error: PlaybackException) {
        Log.w("PlayerListener", "The animation can't be played", error)
    }
}
