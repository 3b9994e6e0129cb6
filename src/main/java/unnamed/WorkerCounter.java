package unnamed;

/** WorkerState's count of pending tasks; WorkerLoopLambda reads the AtomicInteger it wraps. */
public abstract class WorkerCounter {
    public Object delegate;
}
