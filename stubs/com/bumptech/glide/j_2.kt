// Stand-in for Glide's shrunk request builder (RequestBuilder): each step changes the request and
// gives the builder back; w loads it into a view. C is the context it loads in.
package com.bumptech.glide

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestListener

@Suppress("UNUSED_PARAMETER")
class j_2<T>(glide: b_2, requestManager: k_2, transcodeClass: Class<T>, @JvmField val C: Context) {
    private var request: RequestBuilder<T> = requestManager.manager.`as`(transcodeClass)

    private fun step(change: RequestBuilder<T>.() -> RequestBuilder<T>): j_2<T> {
        request = request.change()
        return this
    }

    /** Loads [model] (a path, a file, a resource id...). */
    fun z(model: Any?) = step { load(model) }

    fun i() = step { centerCrop() }

    fun e() = step { dontAnimate() }

    fun C() = step { clone() }

    fun t(options: BaseRequestOptions<*>) = step { apply(options) }

    fun y(listener: RequestListener<T>) = step { listener(listener) }

    fun w(view: ImageView) = request.into(view)
}
