package unnamed;

import java.util.concurrent.RunnableFuture;

public final class WrappedRunnableFuture extends AbstractTask implements RunnableFuture {
    public final Runnable task;

    public WrappedRunnableFuture(Runnable task) {
        this.task = task;
    }

    /**
     * Runs the task on the calling thread and reports completion; an exception from run
     * propagates.
     */
    @Override
    public final boolean runTask() {
        this.task.run();
        return true;
    }

    @Override
    public final Object getResult() {
        return null;
    }

    @Override
    public final String toString() {
        return super.toString() + "[Wrapped task = " + this.task + "]";
    }
}
