// Stand-in for Glide's model loaders: the loader type (s), its factory (t_2, n builds one from
// the loaders' registry y_2), the asset, resource and URI loaders (b_2, w_2, c0_2), the unit loader
// (a0_2.a) and the fetcher factories they take (a_2, b0_2): types only.
package q3

import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri

interface s

class y_2

interface t_2 {
    fun n(factory: y_2): s
}

interface a_2 {
    fun p(manager: AssetManager, path: String): com.bumptech.glide.load.data.k_2
}

interface b0_2 {
    fun h(uri: Uri): com.bumptech.glide.load.data.e_2
}

class b_2(manager: AssetManager, factory: a_2) : s

class w_2(resources: Resources, uriLoader: s) : s

class c0_2(factory: b0_2) : s

class a0_2 : s {
    companion object {
        @JvmField
        val a = a0_2()
    }
}
