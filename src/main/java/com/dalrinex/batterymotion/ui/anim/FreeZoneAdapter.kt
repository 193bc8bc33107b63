/*
 * Shows animation thumbnails and reports each item's click through ChargingAnimBindLambda. A gem
 * badge appears on items whose thumbnail is missing from the purchased list stored as JSON in
 * shared preferences. The item count, the badge check and the click handler all read the differ's
 * current list, so items exist only after submitList.
 */
package com.dalrinex.batterymotion.ui.anim

import adapter.ContentAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import extensions.onClick
import app.ui.binding.ChargingAnimBinding
import imageloader.loadImage
import viewholder.FreeZoneAnimViewHolder

class FreeZoneAdapter(
    val context: Context,
    private val isGem: Boolean,
    private val maxCount: Int, val onItemClick: (String) -> Unit
) : ContentAdapter<FreeZoneAnimViewHolder>() {
    /**
     * Read and parsed once, on the first bind, and kept for the adapter's lifetime; a missing key
     * yields an empty list, so every item counts as unbought.
     */
    private val listAnimBought: List<String> by lazy {
        val json = context.getSharedPreferences("com.example.phonecharginganimation", Context.MODE_PRIVATE)
            .getString("LIST_ANIM_BOUGHT", null)
        if (json != null) {
            Gson().fromJson<List<String>>(json, object : TypeToken<List<String>>() {}.type)
        } else {
            ArrayList()
        }
    }

    /**
     * Below six items the real size is used; from six up maxCount is returned, e.g. 10 items with
     * maxCount 10 gives 10.
     */
    override fun getItemCount(): Int {
        return if (differ.currentList.size < 6) differ.currentList.size
        else maxCount
    }

    override fun onBindViewHolder(holder: FreeZoneAnimViewHolder, position: Int) {
        val item = differ.currentList[position]
        holder.itemView.onClick(ChargingAnimBindLambda(this, item))
        holder.binding.apply {
            // Matched by thumbnail string, so the badge hides only if that exact thumbnail is in
            // the purchased list.
            tvGem.isVisible = isGem && !listAnimBought.contains(item.thumbnail)
            image.loadImage(item.thumbnail)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FreeZoneAnimViewHolder {
        return FreeZoneAnimViewHolder(
            this,
            ChargingAnimBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
        )
    }
}
