/*
 * Adapts a Runnable to both ForkJoinTask and RunnableFuture, so it can be submitted to a fork-join
 * pool or run directly.
 */
package unnamed;

import java.util.concurrent.ForkJoinTask;
import java.util.concurrent.RunnableFuture;

public final class WrappedRunnableFuture extends ForkJoinTask implements RunnableFuture {
    public final Runnable task;

    public WrappedRunnableFuture(Runnable task) {
        this.task = task;
    }

    @Override
    public final boolean exec() {
        // Returning true marks the task as completed normally; an exception from task.run
        // completes it exceptionally instead.
        this.task.run();
        return true;
    }

    @Override
    public final Object getRawResult() {
        // No value is ever produced, so the raw result is null and setRawResult ignores its
        // argument.
        return null;
    }

    @Override
    public final void setRawResult(Object value) {
    }

    @Override
    public final void run() {
        // Running through invoke() means direct callers get ForkJoinTask completion and see any
        // exception rethrown.
        invoke();
    }

    @Override
    public final String toString() {
        return super.toString() + "[Wrapped task = " + this.task + "]";
    }
}
