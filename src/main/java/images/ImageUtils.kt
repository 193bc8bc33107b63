package images

import android.widget.ImageView
import com.bumptech.glide.Glide

object ImageUtils {
    /** Shows the picture at path (a file or an address) in imageView. */
    fun loadImage(imageView: ImageView, path: String) {
        Glide.with(imageView).load(path).into(imageView)
    }
}
