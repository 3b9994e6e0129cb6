/*
 * Base for per-child behaviors in a CoordinatorLayout, where every hook has a neutral default and
 * only onLayoutChild must be implemented. Boolean hooks return false, meaning the behavior did not
 * handle that touch, measure, layout, rectangle request or nested-scroll start, and void hooks do
 * nothing. Subclasses override only the callbacks they need.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class ViewBehavior {
    public boolean blocksInteractionBelow(View child) {
        return false;
    }

    public boolean dependsOnView(View child, View dependency) {
        return false;
    }

    public void onAttachedToLayoutParams(BehaviorLayoutParams params) {
    }

    public boolean onDependentViewUpdated(View child, View dependency) {
        return false;
    }

    public void onDetachedFromLayout(CoordinatorLayout parent, View child) {
    }

    public void resetState() {
    }

    public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
        return false;
    }

    public boolean onMeasureChild(CoordinatorLayout parent, View child, int widthMeasureSpec, int widthUsed, int heightMeasureSpec) {
        return false;
    }

    public boolean shouldDeferLayout(View child) {
        return false;
    }

    public void onNestedPreScroll(CoordinatorLayout parent, View child, View target, int dx, int dy, int[] consumed, int type) {
    }

    // Reports the unconsumed scroll distances as consumed.
    public void onNestedScroll(CoordinatorLayout parent, View child, int type, int dxUnconsumed, int dyUnconsumed, int[] consumed) {
        // consumed needs at least two entries, index 0 for x and 1 for y; adding rather than
        // assigning keeps what earlier handlers consumed. With dxUnconsumed 5 and consumed {2, 0},
        // consumed[0] becomes 7.
        consumed[0] += dxUnconsumed;
        consumed[1] += dyUnconsumed;
    }

    public boolean onRequestChildRectOnScreen(CoordinatorLayout parent, View child, Rect rectangle, boolean immediate) {
        return false;
    }

    public void onRestoreViewState(View child, Parcelable state) {
    }

    public Parcelable onSaveViewState(View child) {
        // Returns the framework's shared empty saved state rather than null, so callers always get
        // a Parcelable.
        return View.BaseSavedState.EMPTY_STATE;
    }

    public boolean onStartNestedScroll(CoordinatorLayout parent, View child, View target, int axes, int type) {
        return false;
    }

    public void onStopNestedScroll(CoordinatorLayout parent, View child, View target, int type) {
    }

    public boolean onTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
        return false;
    }

    public abstract boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection);
}
