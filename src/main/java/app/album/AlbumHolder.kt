package app.album

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ChargingAnimBinding

/** One row of [adapter]: its binding holds the video badge, the picture and the radio button. */
class AlbumHolder(val adapter: AlbumAdapter, val binding: ChargingAnimBinding) : RecyclerView.ViewHolder(binding.root)
