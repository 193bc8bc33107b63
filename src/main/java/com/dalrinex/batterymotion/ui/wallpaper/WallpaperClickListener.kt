/*
 * Each tap reads adapter.onItemClick again and passes it this item's picture, so a handler set
 * later still applies.
 */
package com.dalrinex.batterymotion.ui.wallpaper

import android.view.View

/**
 * Click listener that passes only the WPLocal to onItemClick; the String is not used.
 */
class WallpaperClickListener(
    private val adapter: WallPaperAdapter,
    private val pair: Pair<String, WPLocal>
) : (View) -> Unit {
    override fun invoke(it: View) {
        adapter.onItemClick.invoke(pair.second)
    }
}
