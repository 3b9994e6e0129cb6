/*
 * Posted task whose behaviour depends on mode: mode 0 stops the view's parent from intercepting
 * touches, and any other mode handles a long press.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class LongPressRunnable implements Runnable {
    public final int mode;
    public final ViewTouchHelper helper;

    public LongPressRunnable(ViewTouchHelper viewDragHelper, int mode) {
        this.mode = mode;
        this.helper = viewDragHelper;
    }

    @Override
    public final void run() {
        ViewTouchHelper viewDragHelper = this.helper;
        switch (this.mode) {
            case 0:
                // A view without a parent makes this a no-op.
                ViewParent parent = viewDragHelper.view.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                    return;
                }
                return;
            default:
                // The helper is reset before the check, whether or not the long press ends up
                // handled.
                viewDragHelper.reset();
                View view = viewDragHelper.view;
                // Acts only when the view is enabled, does not handle long clicks itself, and the
                // helper allows a long press.
                if (view.isEnabled() && !view.isLongClickable() && viewDragHelper.canLongPress()) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // Action 3 cancels the ongoing gesture on the view.
                    MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                    view.onTouchEvent(obtain);
                    // Obtained events come from a pool, so the event is returned to it after
                    // dispatch.
                    obtain.recycle();
                    // Records that this helper consumed the long press.
                    viewDragHelper.longPressHandled = true;
                    return;
                }
                return;
        }
    }
}
