/*
 * Wraps a plain Runnable as a coroutine event-loop delayed task due at the given time; running the
 * task runs the runnable, and toString appends the runnable's text.
 */
package unnamed;

import kotlinx.coroutines.EventLoopImplBase;

public final class DelayedRunnable extends EventLoopImplBase.DelayedTask {
    public final Runnable runnable;

    public DelayedRunnable(long time, Runnable runnable) {
        super(time);
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        this.runnable.run();
    }

    @Override
    public final String toString() {
        return super.toString() + this.runnable;
    }
}
