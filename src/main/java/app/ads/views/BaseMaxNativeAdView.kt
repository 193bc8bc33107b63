/*
 * Adds a centred spinner as a child when constructed. Subclasses add their own content, and
 * stopLoading hides the spinner; nothing here shows it again.
 */
package app.ads.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar

/** A slot for an AppLovin MAX native ad: a spinner shows until stopLoading. */
open class BaseMaxNativeAdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val loading = ProgressBar(context).also {
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun stopLoading() {
        loading.visibility = GONE
    }
}
