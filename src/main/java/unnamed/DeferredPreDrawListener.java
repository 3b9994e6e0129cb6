/*
 * One-shot pre-draw listener. On the first pre-draw it unregisters itself and schedules two
 * runnables on the main looper. The front runnable jumps ahead of the draw runnable, so it runs
 * before the draw runnable.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.atomic.AtomicReference;

public final class DeferredPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final Runnable drawRunnable;
    public final Runnable frontRunnable;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final AtomicReference<View> viewRef;

    public DeferredPreDrawListener(View view, Runnable drawRunnable, Runnable frontRunnable) {
        this.viewRef = new AtomicReference<>(view);
        this.drawRunnable = drawRunnable;
        this.frontRunnable = frontRunnable;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        // Clearing the reference atomically lets only one call do the work; any later call finds
        // null and returns at once.
        View view = this.viewRef.getAndSet(null);
        if (view == null) {
            return true;
        }
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        this.mainHandler.post(this.drawRunnable);
        this.mainHandler.postAtFrontOfQueue(this.frontRunnable);
        // Returning true lets the pending frame draw as normal.
        return true;
    }
}
