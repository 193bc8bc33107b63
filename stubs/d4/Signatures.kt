// Stand-in for Glide's signature keys: b_2.a keeps one version key per package, a_2 is the key
// of a night mode and an app version.
package d4

import com.bumptech.glide.load.Key
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

object b_2 {
    val a: ConcurrentMap<String, Key> = ConcurrentHashMap()
}

data class a_2(val nightMode: Int, val applicationVersion: Key) : Key {
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        applicationVersion.updateDiskCacheKey(messageDigest)
        messageDigest.update(ByteBuffer.allocate(4).putInt(nightMode).array())
    }
}
