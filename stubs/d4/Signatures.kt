// Stand-in for Glide's shrunk signature keys: b_2.a keeps one version key per package, d_2 is the key
// of one object (ObjectKey), a_2 the key of a night mode and an app version.
package d4

import com.bumptech.glide.load.Key
import com.bumptech.glide.signature.ObjectKey
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

typealias d_2 = ObjectKey

object b_2 {
    val a: ConcurrentMap<String, Key> = ConcurrentHashMap()
}

data class a_2(val nightMode: Int, val applicationVersion: Key) : Key {
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        applicationVersion.updateDiskCacheKey(messageDigest)
        messageDigest.update(ByteBuffer.allocate(4).putInt(nightMode).array())
    }
}
