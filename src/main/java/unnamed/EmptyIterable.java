package unnamed;

import java.util.Iterator;

import kotlin.collections.EmptyIterator;

/**
 * An {@link Iterable} without any elements.
 */
public final class EmptyIterable implements Iterable {

    @Override
    public Iterator iterator() {
        // Every call returns the same shared iterator instance.
        return EmptyIterator.INSTANCE;
    }
}
