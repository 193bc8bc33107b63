package app.sound

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ChargingAnimBinding

/** A sound row: its adapter and the row's views (name, radio button). */
class SoundViewHolder(
    val adapter: SoundAdapter,
    val binding: ChargingAnimBinding
) : RecyclerView.ViewHolder(binding.root)
