package viewholder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ChargingAnimBinding

/** A row of a catalogue list: the item's thumbnail and its gem badge. */
class ChargingAnimViewHolder(val adapter: RecyclerView.Adapter<*>, val binding: ChargingAnimBinding) :
    RecyclerView.ViewHolder(binding.root)

/** The free zone's rows, the same as the recommended ones. */
typealias FreeZoneAnimViewHolder = ChargingAnimViewHolder
