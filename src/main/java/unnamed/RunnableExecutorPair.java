/*
 * Node of a singly linked list that pairs a runnable with the executor meant to run it.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class RunnableExecutorPair {
    /**
     * Shared node with null runnable and executor.
     */
    public static final RunnableExecutorPair EMPTY = new RunnableExecutorPair();
    /**
     * Mutable link to the following node; null ends the list.
     */
    public RunnableExecutorPair next;
    public final Runnable runnable;
    public final Executor executor;

    public RunnableExecutorPair() {
        this.runnable = null;
        this.executor = null;
    }

    public RunnableExecutorPair(Runnable runnable, Executor executor) {
        this.runnable = runnable;
        this.executor = executor;
    }
}
