// Stand-in for Glide's shrunk request manager (RequestManager): b its Glide, c its context.
package com.bumptech.glide

import android.content.Context

class k_2(@JvmField val b: b_2, @JvmField val manager: RequestManager, @JvmField val c: Context)
