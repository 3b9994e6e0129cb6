/*
 * Holds one volatile int, so writes are visible across threads.
 */
package unnamed;

public final class CounterHolder {

    public volatile int value;

    public CounterHolder() {
    }
}
