/*
 * postValue lets this run on loadFile's background thread; the list reaches observers later, on
 * the main thread.
 */
package com.dalrinex.batterymotion.ui.custom

/** The wallpaper album's reload: the device's pictures, grouped by folder. */
class AlbumWallpaperFragmentLoadFileCallback(private val fragment: AlbumWallpaperFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.albums.postValue(fragment.repository.getAlbums())
    }
}
