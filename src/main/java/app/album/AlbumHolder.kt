package app.album

import androidx.recyclerview.widget.y1_2
import app.ui.binding.ChargingAnimBinding

/** One row of [adapter]: its binding holds the video badge, the picture and the radio button. */
class AlbumHolder(val adapter: AlbumAdapter, val binding: ChargingAnimBinding) : y1_2(binding.root)
