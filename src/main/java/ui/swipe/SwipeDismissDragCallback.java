/*
 * Drives a horizontal swipe of one view for a SwipeDismissBehavior. m records the pointer and
 * starting left edge, c holds the top fixed, b clamps left to the sides allowed by behavior.d, and
 * o fades the view by distance. On release p picks a target one width away or the start position
 * and hands it to behavior.a.q, posting a settle runnable when that returns true.
 */
package ui.swipe;

import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;
import androidx.lifecycle.v0_2;

import ja.f_2;

public final class SwipeDismissDragCallback extends f_2 {
    public final SwipeDismissBehavior behavior;
    /**
     * -1 means no pointer is held; v accepts any pointer then, and p resets it to -1.
     */
    public int activePointerId;
    /**
     * Left edge recorded in m; all distances and targets are measured from it.
     */
    public int startLeft;

    public SwipeDismissDragCallback(SwipeDismissBehavior swipeDismissBehavior) {
        this.activePointerId = -1;
        this.behavior = swipeDismissBehavior;
    }

    @Override
    public final boolean v(int pointerId, View view) {
        int currentPointerId = this.activePointerId;
        // Rejects a second pointer while one is held, and otherwise defers to behavior.r.
        return (currentPointerId == -1 || currentPointerId == pointerId) && this.behavior.r(view);
    }

    @Override
    public final void m(int pointerId, View view) {
        this.activePointerId = pointerId;
        this.startLeft = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null) {
            SwipeDismissBehavior swipeDismissBehavior = this.behavior;
            // Flag the behavior while the parent is told not to intercept touches.
            swipeDismissBehavior.c = true;
            parent.requestDisallowInterceptTouchEvent(true);
            swipeDismissBehavior.c = false;
        }
    }

    @Override
    public final void n(int state) {
        this.behavior.getClass();
    }

    @Override
    public final void o(View view, int left, int top) {
        float alpha;
        float width = view.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        float fadeStart = width * swipeDismissBehavior.f;
        float fadeEnd = view.getWidth() * swipeDismissBehavior.g;
        // Absolute distance, so both directions fade alike. Example: width 200, f 0.1 and g 0.6
        // give fadeStart 20 and fadeEnd 120; distance 70 gives fraction 0.5 and alpha 0.5.
        float distance = Math.abs(left - this.startLeft);
        if (distance <= fadeStart) {
            alpha = 1.0f;
        } else if (distance >= fadeEnd) {
            alpha = 0.0f;
        } else {
            // Reached only when fadeStart < distance < fadeEnd, so the divisor is positive and
            // never zero.
            float fraction = (distance - fadeStart) / (fadeEnd - fadeStart);
            alpha = Math.min(Math.max(0.0f, 1.0f - fraction), 1.0f);
        }
        view.setAlpha(alpha);
    }

    @Override
    public final void p(View view, float xVelocity, float yVelocity) {
        int targetLeft;
        boolean shouldDismiss;
        this.activePointerId = -1;
        int width = view.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        boolean dismissed = true;
        // A nonzero velocity decides by direction: d 2 always dismisses, d 0 dismisses on
        // rightward velocity in LTR and leftward in RTL, d 1 the reverse, and any other d never
        // dismisses.
        if (xVelocity != 0.0f) {
            boolean isRtl = ViewCompat.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL;
            int direction = swipeDismissBehavior.d;
            if (direction == 2) {
                shouldDismiss = true;
            } else if (direction == 0) {
                if (isRtl) {
                    shouldDismiss = xVelocity < 0.0f;
                } else {
                    shouldDismiss = xVelocity > 0.0f;
                }
            } else if (direction != 1) {
                shouldDismiss = false;
            } else {
                if (isRtl) {
                    shouldDismiss = xVelocity > 0.0f;
                } else {
                    shouldDismiss = xVelocity < 0.0f;
                }
            }
        } else {
            // With zero velocity the displacement decides: width 200 and e 0.5 give threshold 100,
            // so a drag of -120 dismisses and one of 80 returns.
            int distance = view.getLeft() - this.startLeft;
            int threshold = Math.round(view.getWidth() * swipeDismissBehavior.e);
            shouldDismiss = Math.abs(distance) >= threshold;
        }
        if (shouldDismiss) {
            // Negative velocity targets one width left of the start; otherwise the current side
            // decides, with the start position itself counting as right.
            if (!(xVelocity < 0.0f)) {
                int currentLeft = view.getLeft();
                int originLeft = this.startLeft;
                if (currentLeft >= originLeft) {
                    targetLeft = originLeft + width;
                } else {
                    targetLeft = this.startLeft - width;
                }
            } else {
                targetLeft = this.startLeft - width;
            }
        } else {
            targetLeft = this.startLeft;
            dismissed = false;
        }
        // The target is the start position, with false passed as the dismissed flag, when no
        // dismissal was chosen.
        if (swipeDismissBehavior.a.q(targetLeft, view.getTop())) {
            v0_2 settleRunnable = new v0_2(swipeDismissBehavior, view, dismissed);
            ViewCompat.postOnAnimation(view, settleRunnable);
        }
    }

    @Override
    public final int h(View view) {
        return view.getWidth();
    }

    @Override
    public final int b(View view, int left) {
        int min;
        int max;
        boolean isRtl = ViewCompat.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL;
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        int direction = swipeDismissBehavior.d;
        // Allowed range: d 0 spans start to start+width in LTR and start-width to start in RTL, d
        // 1 mirrors that, any other d allows both sides. Example: start 0, width 200, d 0, LTR,
        // left -50 clamps to 0.
        if (direction != 0) {
            if (direction != 1) {
                min = this.startLeft - view.getWidth();
                max = view.getWidth() + this.startLeft;
            } else if (isRtl) {
                min = this.startLeft;
                max = view.getWidth() + min;
            } else {
                min = this.startLeft - view.getWidth();
                max = this.startLeft;
            }
        } else if (isRtl) {
            min = this.startLeft - view.getWidth();
            max = this.startLeft;
        } else {
            min = this.startLeft;
            max = view.getWidth() + min;
        }
        return Math.min(Math.max(min, left), max);
    }

    @Override
    public final int c(View view, int top) {
        // Returning the current top keeps the view from moving vertically.
        return view.getTop();
    }
}
