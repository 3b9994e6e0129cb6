/*
 * Mutable count paired with a capacity and an enabled flag that are fixed at construction.
 */
package unnamed;

public final class IndexedFlagState {
    public int count;
    public final boolean enabled;
    public final int capacity;

    public IndexedFlagState(int capacity, int count, boolean enabled) {
        this.capacity = capacity;
        this.enabled = enabled;
        this.count = count;
    }
}
