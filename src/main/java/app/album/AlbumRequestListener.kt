/*
 * Only watches the Glide request. Both callbacks return false, so Glide still handles the result
 * itself.
 */
package app.album

import android.graphics.drawable.Drawable
import android.util.Log
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import model.AlbumItem

/**
 * Follows the load of [item]'s picture into [holder]; a file that can't be shown is logged, and
 * Glide leaves the row empty.
 */
class AlbumRequestListener(private val item: AlbumItem, private val holder: AlbumHolder) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        // adapterPosition may be NO_POSITION (-1) if the row has left the adapter by the time the
        // load fails.
        Log.w("AlbumAdapter", "Cannot show ${item.path} in row ${holder.adapterPosition}", e)
        // Returning false lets Glide go on with its own error handling for the target.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean = false
}
