package unnamed;

/** Base of the pool's tasks, with the members RunnableTask overrides. */
public abstract class PoolTask {
    public abstract boolean execute();

    public abstract Object getResult();

    public abstract void setException(Throwable error);
}
