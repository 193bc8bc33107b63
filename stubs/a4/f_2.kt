// Stand-in for Glide's shrunk request options (RequestOptions): n sets the cache signature key.
package a4

import com.bumptech.glide.load.Key
import com.bumptech.glide.request.RequestOptions

class f_2 : RequestOptions() {
    fun n(key: Key): RequestOptions = signature(key)
}
