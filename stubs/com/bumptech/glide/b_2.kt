// Stand-in for Glide's shrunk entry point (Glide): e(context) gives the request manager of a context.
package com.bumptech.glide

import android.content.Context

class b_2(val glide: Glide) {
    companion object {
        @JvmStatic
        fun e(context: Context): k_2 = k_2(b_2(Glide.get(context)), Glide.with(context), context)
    }
}
