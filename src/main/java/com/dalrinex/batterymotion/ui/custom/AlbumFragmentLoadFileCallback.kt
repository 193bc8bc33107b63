/*
 * postValue can be called from any thread, so this load can run off the main thread, as
 * AlbumViewModel.loadFile runs it.
 */
package com.dalrinex.batterymotion.ui.custom

/** The album's reload: the device's videos or pictures, as the fragment lists, grouped by folder. */
class AlbumFragmentLoadFileCallback(private val fragment: AlbumFragment) : () -> Unit {
    override fun invoke() {
        val repository = fragment.repository
        fragment.viewModel.albums.postValue(if (fragment.isVideo) repository.groupVideo() else repository.getAlbums())
    }
}
