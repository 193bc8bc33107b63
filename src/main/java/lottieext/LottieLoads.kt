package lottieext

import android.widget.ImageView
import com.bumptech.glide.Glide
import java.io.File

// An animation that is no Lottie file (a picture or a GIF) shows in the Lottie view as an image.

/** Shows the file at [path]. */
fun ImageView.loadFile(path: String) {
    Glide.with(this).load(File(path)).into(this)
}

/** Shows the file at the address [url]. */
fun ImageView.loadUrl(url: String) {
    Glide.with(this).load(url).into(this)
}
