/*
 * Wrapping path in a File makes Glide read it from disk, never as an address.
 */
package imageloader

import android.widget.ImageView
import com.bumptech.glide.Glide
import java.io.File

/** Shows the picture at the local [path]. */
fun ImageView.loadLocalImage(path: String) {
    Glide.with(this).load(File(path)).into(this)
}
