/*
 * Walks an ObjectSet by index over keys(), from 0 up to size - 1, with -1 in nextIndex as the end
 * marker, and fails fast when the set's modCount no longer matches the value it expects.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

/** An iterator for a {@link ObjectSet}. */
public final class SetIterator2 implements Iterator {
    public int expectedModCount;
    public int nextIndex;
    /**
     * Index returned by the latest next(), or -1 when remove() is not allowed.
     */
    public int lastIndex;
    public final ObjectSet set;

    public SetIterator2(final ObjectSet set) {
        this.set = set;
        this.expectedModCount = set.modCount;
        this.nextIndex = set.isEmpty() ? -1 : 0;
        this.lastIndex = -1;
    }

    public boolean hasNext() {
        return nextIndex >= 0;
    }

    public Object next() {
        if (set.modCount != expectedModCount) throw new ConcurrentModificationException();
        if (!hasNext()) throw new NoSuchElementException();
        lastIndex = nextIndex;
        final Object key = set.keys()[nextIndex];
        nextIndex++;
        // Reaching size ends the walk; with size 3, returning keys()[2] sets nextIndex to -1.
        if (nextIndex >= set.size) nextIndex = -1;
        return key;
    }

    public void remove() {
        if (set.modCount != expectedModCount) throw new ConcurrentModificationException();
        Preconditions.checkState(
                lastIndex >= 0, "no calls to next() since the last call to remove()");
        expectedModCount += 32;
        final var last = lastIndex;
        set.remove(set.keys()[last]);
        // At the end of the walk this turns -1 into -2, which still keeps hasNext() false.
        nextIndex--;
        lastIndex = -1;
    }
}
