/*
 * Walks a list in both directions from a starting index without changing it. cursor marks the gap
 * before the next element, next and previous move it by one, and add and set always throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class IndexedListIterator extends EmptyIterator implements ListIterator {
    public int cursor;
    public final List list;
    /**
     * Length captured once at construction and used by hasNext, so the list must keep its length
     * during iteration.
     */
    public final int size;

    public IndexedListIterator(List list, int index) {
        super(4);
        int listSize = list.size();
        // The start may be anywhere from 0 to the size inclusive, and the size itself yields an
        // iterator already at the end.
        kotlin.collections.AbstractList.Companion.checkPositionIndex$kotlin_stdlib(index, listSize);
        this.size = listSize;
        this.cursor = index;
        this.list = list;
    }

    @Override
    public final void add(final Object obj) {
        throw new UnsupportedOperationException();
    }

    public final Object getItem(final int position) {
        return list.get(position);
    }

    @Override
    public final boolean hasNext() {
        return cursor < size;
    }

    @Override
    public final boolean hasPrevious() {
        return cursor > 0;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        final int i = cursor;
        cursor = i + 1;
        return getItem(i);
    }

    @Override
    public final int nextIndex() {
        return cursor;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Moving back returns the element just before the cursor: after next on index 0 the cursor
        // is 1, and previous returns item 0 again and sets the cursor to 0.
        final int i = cursor - 1;
        cursor = i;
        return getItem(i);
    }

    @Override
    public final int previousIndex() {
        return cursor - 1;
    }

    @Override
    public final void set(final Object obj) {
        throw new UnsupportedOperationException();
    }
}
