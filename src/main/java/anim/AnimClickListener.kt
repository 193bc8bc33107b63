/*
 * Chooses the preview screen from whichever source is set, Lottie first, and starts it from the
 * fragment's context.
 */
package anim

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.dalrinex.batterymotion.ui.preview.PreviewAnimActivity
import com.dalrinex.batterymotion.ui.preview.PreviewAnimFileActivity

/**
 * The catalogue's current animation (kind 0): a tap shows it full screen, as charging shows it:
 * the Lottie preview for [sourceAnim], else the file preview for [sourceAnimFile].
 */
class AnimClickListener(
    val kind: Int,
    private val sourceAnim: String?,
    private val sourceAnimFile: String?,
    private val fragment: Fragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        // When both sources are set, the Lottie preview wins. When both are null or empty, the tap
        // does nothing.
        val screen = when {
            !sourceAnim.isNullOrEmpty() -> PreviewAnimActivity::class.java
            !sourceAnimFile.isNullOrEmpty() -> PreviewAnimFileActivity::class.java
            else -> return
        }
        // requireContext throws if the fragment is detached when the tap arrives.
        fragment.startActivity(Intent(fragment.requireContext(), screen))
    }
}
