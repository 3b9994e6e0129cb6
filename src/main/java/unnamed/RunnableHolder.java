/*
 * Immutable holder for one Runnable reference set at construction.
 */
package unnamed;

public final class RunnableHolder {
    public final Runnable runnable;

    public RunnableHolder(Runnable runnable) {
        this.runnable = runnable;
    }
}
