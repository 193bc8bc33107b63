// Stand-in for the members of Material's SwipeDismissBehavior that SwipeDismissDragCallback and
// material.internal.b_2 use (Material 1.4.0 keeps them private or package-private under other names):
// a the drag helper, c set while the parent is asked not to intercept touches, d the swipe direction,
// e the dismiss distance, f and g where the fade starts and ends (fractions of the width), r whether a
// view can be swiped away. A subclass of the served behaviour, which works as it is.
package ui.swipe;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

public class SwipeDismissBehavior<V extends View> extends com.google.android.material.behavior.SwipeDismissBehavior<V> {
    /**
     * These fields are the subclass's own; the inherited setters change only the base class's
     * private state.
     */
    public DragHelper a;
    public boolean c;
    public int d;
    public float e = 0.5f;
    public float f;
    public float g = 0.5f;

    public boolean r(View view) {
        return canSwipeDismissView(view);
    }

    /** The ViewDragHelper: q settles the captured view at (left, top). */
    public static final class DragHelper {
        private final ViewDragHelper helper;

        public DragHelper(ViewDragHelper helper) {
            this.helper = helper;
        }

        public boolean q(int left, int top) {
            return helper.settleCapturedViewAt(left, top);
        }
    }
}
