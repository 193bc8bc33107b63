/*
 * Every selection, including the one a spinner reports when it is first laid out, sends the chosen
 * position to the fragment; kind is stored but never read.
 */
package com.dalrinex.batterymotion.ui.custom

import android.view.View
import android.widget.AdapterView

/** The album spinner's listener (kind 1: the wallpaper album): a folder picked shows its files. */
class SpinnerItemSelectedListener(private val fragment: AlbumWallpaperFragment, private val kind: Int) :
    AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        fragment.onAlbumSelected(position)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
