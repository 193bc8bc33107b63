/*
 * Lists recommended animations and sends each click either to a buy flow or to opening, depending
 * on whether the item shows the gem badge. The badge is set at bind time from the purchased list
 * in shared preferences and the premium state. The click handler reads that same badge visibility,
 * so the two stay in step.
 */
package com.dalrinex.batterymotion.ui.anim

import adapter.ContentAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import common.isPremium
import extensions.onClick
import app.ui.binding.ChargingAnimBinding
import imageloader.loadImage
import viewholder.ChargingAnimViewHolder

class RecommendAdapter(
    private val activity: FragmentActivity,
    private val maxCount: Int, private val onItemClick: (String) -> Unit,
    private val onBuy: (String, String) -> Unit
) : ContentAdapter<ChargingAnimViewHolder>() {
    override fun getItemCount(): Int {
        // Same capping rule as the free list, but with a threshold of twelve.
        return if (differ.currentList.size < 12) differ.currentList.size
        else maxCount
    }

    override fun onBindViewHolder(holder: ChargingAnimViewHolder, position: Int) {
        val item = differ.currentList[position]
        holder.itemView.onClick {
            // Reads the badge set during this bind, so a purchase changes the click path only
            // after the item is rebound.
            if (holder.binding.tvGem.isVisible) {
                onBuy.invoke(item.mediaOriginal, item.thumbnail)
            } else {
                // Counted before the callback so the fragment's modulo-3 check sees this click.
                AnimInnerFragment.clickCount++
                onItemClick.invoke(item.mediaOriginal)
            }
        }
        holder.binding.apply {
            tvGem.isVisible = !getListAnimBought(activity)
                .contains(item.mediaOriginal) && !activity.isPremium()
            image.loadImage(item.thumbnail)
        }
    }

    /**
     * Re-read on every bind, unlike the free list's cached copy; an absent key returns an empty
     * list.
     */
    private fun getListAnimBought(context: Context): List<String> {
        val sharedPreferences =
            context.getSharedPreferences("com.example.phonecharginganimation", Context.MODE_PRIVATE)
        var list: List<String> = ArrayList()
        val json = sharedPreferences.getString("LIST_ANIM_BOUGHT", null)
        if (json != null) {
            list = Gson().fromJson(json, object : TypeToken<List<String>>() {}.type)
        }
        return list
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChargingAnimViewHolder {
        return ChargingAnimViewHolder(
            this,
            ChargingAnimBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
        )
    }
}
