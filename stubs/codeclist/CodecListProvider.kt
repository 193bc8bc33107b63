// Stand-in for ExoPlayer's media codec list: the number of codecs and each codec's info.
package codeclist

import android.media.MediaCodecInfo

interface CodecListProvider {
    fun getCodecCount(): Int

    fun getCodecInfoAt(index: Int): MediaCodecInfo
}
