/*
 * Gives callers a static-style ImageUtils.loadImage that forwards to the ImageView extension.
 */
package images

import android.widget.ImageView
import imageloader.loadImage

object ImageUtils {
    /** Shows the picture at path (a file or an address) in imageView. */
    fun loadImage(imageView: ImageView, path: String) = imageView.loadImage(path)
}
