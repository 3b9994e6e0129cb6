/*
 * Adapts a Runnable to PoolTask: execute runs it and reports true, and getResult is always null.
 * setException rethrows the given throwable unchanged, even a checked one, through an unchecked
 * generic cast.
 */
package unnamed;

public final class RunnableTask extends PoolTask {
    public final Runnable task;

    public RunnableTask(Runnable runnable) {
        this.task = runnable;
    }

    @Override
    public final boolean execute() {
        this.task.run();
        return true;
    }

    @Override
    public final Object getResult() {
        return null;
    }

    @Override
    public final void setException(Throwable error) {
        throw sneakyThrow(error);
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
