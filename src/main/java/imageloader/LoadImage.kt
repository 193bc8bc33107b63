/*
 * Glide loads asynchronously, so the call returns before the picture appears.
 */
package imageloader

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Shows the picture (or a video's frame) at [path], a file path or an address. */
fun ImageView.loadImage(path: String) {
    Glide.with(this).load(path).into(this)
}
