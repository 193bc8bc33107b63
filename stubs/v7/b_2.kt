// Stand-in for ExoPlayer's metadata input buffer: a decoder input buffer (ExoPlayer's own)
// holding one metadata frame.
package v7

import com.google.android.exoplayer2.decoder.DecoderInputBuffer

class b_2 : DecoderInputBuffer(BUFFER_REPLACEMENT_MODE_NORMAL)
