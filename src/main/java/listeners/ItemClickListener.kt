package listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.sound.SoundAdapter
import app.sound.SoundViewHolder

/**
 * A tap on a sound row: the checked row pauses its sound; any other row becomes the checked one
 * and plays its sound.
 */
class ItemClickListener(
    private val adapter: SoundAdapter,
    private val holder: SoundViewHolder,
    private val item: String
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val position = holder.adapterPosition
        val previous = adapter.selectedPosition
        if (position == previous) {
            adapter.onPause()
            return
        }
        adapter.selectedPosition = position
        if (previous != RecyclerView.NO_POSITION) adapter.notifyItemChanged(previous)
        adapter.notifyItemChanged(position)
        adapter.onPlay(item)
    }
}
