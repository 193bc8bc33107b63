package com.dalrinex.batterymotion.ui.wallpaper

/** A wallpaper's picture: its address on the content host or its local path. */
typealias WPLocal = String
