/*
 * List head for an incomplete state that always reports itself active and non-empty and serves as
 * its own list.
 */
package unnamed;

import kotlinx.coroutines.Incomplete;

public final class ActiveState extends LinkedListHead implements Incomplete {

    public ActiveState() {
    }

    @Override
    public final ActiveState getList() {
        return this;
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final boolean isActive() {
        return true;
    }
}
