package com.dalrinex.batterymotion.ui.custom

import kotlinx.coroutines.CoroutineScope

// Coroutine body used by AlbumViewModel.loadFile: runs the given action once.
internal fun albumLoadBlock(callback: () -> Unit): suspend CoroutineScope.() -> Unit = {
    callback()
}
