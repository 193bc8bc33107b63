// Stand-in for ExoPlayer's codec checks: secure decoders, secure AVC support, blocked codecs.
package mediacodec

import android.media.MediaCodecInfo

interface CodecSupportChecker {
    fun secureDecodersExplicit(): Boolean

    fun isSecureAvcSupported(secureDecoderName: String?, codecMime: String?, capabilities: MediaCodecInfo.CodecCapabilities?): Boolean

    fun isCodecBlocked(name: String?, capabilities: MediaCodecInfo.CodecCapabilities?): Boolean
}
