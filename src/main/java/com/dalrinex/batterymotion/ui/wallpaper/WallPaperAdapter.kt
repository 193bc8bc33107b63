/*
 * Shows list items, each a pair of strings, as RecyclerView rows. The second string is loaded
 * through Glide as a URL with an image Accept header into the row's image view, and the same
 * string is passed to onItemClick when the row is tapped. The first string is not read here. Each
 * bind shows the loading view before the request starts, and Glide's listener hides it again and
 * sets a scale type that depends on whether the load worked.
 */
package com.dalrinex.batterymotion.ui.wallpaper

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import clicks.onSingleClick
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import app.ui.binding.VariantBinding
import recycler.ContentAdapter

/**
 * The creator supplies onItemClick, which gets the second element of the tapped row's pair.
 */
class WallPaperAdapter(
    val onItemClick: (String) -> Unit
) : ContentAdapter() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = ChargingAnimViewHolder(
        VariantBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ChargingAnimViewHolder
        @Suppress("UNCHECKED_CAST")
        val item = getItem(position) as Pair<String, String>
        // This is set on every bind, so the captured item is always the one now at this position,
        // even in a recycled row.
        holder.itemView.onSingleClick {
            onItemClick(item.second)
        }
        viewHolder.binding.apply {
            // A recycled row may still have the loading view hidden from an earlier load, so it is
            // shown again before each request.
            loading.visibility = View.VISIBLE
            val path = item.second
            // acceptImages() adds an Accept header that asks for image content when the URL is
            // fetched.
            Glide.with(holder.itemView.context).load(
                GlideUrl(path, LazyHeaders.Builder().apply { acceptImages() }.build())
            ).addListener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // A failed load uses CENTER_CROP. Returning false lets Glide go on with its
                    // normal failure handling on the target.
                    container.scaleType = ImageView.ScaleType.CENTER_CROP
                    loading.visibility = View.GONE
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // A successful image uses CENTER_INSIDE so the whole picture fits the view.
                    // Returning false lets Glide set the drawable into container itself.
                    container.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    loading.visibility = View.GONE
                    return false
                }
            }).into(container)
        }
    }

    /**
     * Only the inflated binding is kept, so onBindViewHolder can reach loading and container.
     */
    inner class ChargingAnimViewHolder(val binding: VariantBinding) :
        RecyclerView.ViewHolder(binding.root)
}
