// Stand-in for androidx.customview's ViewDragHelper.Callback: v tryCaptureView, m
// onViewCaptured, n onViewDragStateChanged, o onViewPositionChanged, p onViewReleased, h
// getViewHorizontalDragRange, b and c clamp the horizontal and vertical position.
package ja

import android.view.View

/**
 * Unlike ViewDragHelper.Callback, where only tryCaptureView is abstract, every callback here must
 * be implemented.
 */
abstract class f_2 {
    abstract fun v(pointerId: Int, view: View): Boolean

    abstract fun m(pointerId: Int, view: View)

    abstract fun n(state: Int)

    abstract fun o(view: View, left: Int, top: Int)

    abstract fun p(view: View, xVelocity: Float, yVelocity: Float)

    abstract fun h(view: View): Int

    abstract fun b(view: View, left: Int): Int

    abstract fun c(view: View, top: Int): Int
}
