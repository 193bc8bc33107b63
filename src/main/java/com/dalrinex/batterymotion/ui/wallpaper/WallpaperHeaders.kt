package com.dalrinex.batterymotion.ui.wallpaper

import com.bumptech.glide.load.model.LazyHeaders

/** The headers of a request for a wallpaper picture on the content host. */
fun LazyHeaders.Builder.acceptImages(): LazyHeaders.Builder = addHeader("Accept", "image/*")
