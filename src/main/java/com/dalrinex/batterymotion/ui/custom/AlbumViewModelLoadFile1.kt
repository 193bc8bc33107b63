package com.dalrinex.batterymotion.ui.custom

import kotlinx.coroutines.CoroutineScope

// Coroutine body used by AlbumViewModel.loadFile: runs the given action once.
internal fun albumViewModelLoadFile1(callback: () -> Unit): suspend CoroutineScope.() -> Unit = {
    callback()
}
