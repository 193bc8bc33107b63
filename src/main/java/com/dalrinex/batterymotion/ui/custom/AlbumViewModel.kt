/*
 * Fragments observe albums while a callback run by loadFile fills it. The coroutine belongs to
 * viewModelScope, which is cancelled when the view model is cleared, but a callback already
 * running is blocking code and finishes anyway.
 */
package com.dalrinex.batterymotion.ui.custom

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.AlbumGroup

/** Loads the album off the main thread and keeps the folders found for the album screens. */
class AlbumViewModel : ViewModel() {

    val albums = MutableLiveData<List<AlbumGroup>>()

    /** Runs [callback] (a load that gives [albums] its folders) on a background thread. */
    fun loadFile(callback: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO, block = albumLoadBlock(callback))
    }
}
