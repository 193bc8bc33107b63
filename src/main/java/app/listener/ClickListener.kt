/*
 * Kinds other than 1 fall through the when and do nothing.
 */
package app.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.album.AlbumAdapter
import model.AlbumItem

/**
 * The app's item click listeners, by kind. Kind 1 is an album row: it becomes the selected row and
 * the adapter's listener gets its item (row 0, the camera tile, has an empty path).
 */
class ClickListener(
    private val kind: Int,
    private val item: Any?,
    private val holder: Any,
    private val adapter: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            1 -> {
                val albumAdapter = adapter as AlbumAdapter
                // adapterPosition is read at click time, so a row that has moved reports where it
                // is now.
                albumAdapter.selectedPosition = (holder as RecyclerView.ViewHolder).adapterPosition
                // Every row is rebound, so the old and the new selected rows both redraw.
                albumAdapter.notifyDataSetChanged()
                albumAdapter.listener(item as AlbumItem)
            }
        }
    }
}
