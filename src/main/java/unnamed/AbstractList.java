/*
 * Base for read-only lists: the index-based mutators add, addAll, remove and set all throw
 * UnsupportedOperationException, while reads are served by iterator objects built over this list.
 * equals, hashCode, indexOf and lastIndexOf are computed by walking those iterators rather than by
 * direct indexing, so their results follow whatever the iterators yield.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractList extends BaseCollection implements List {
    @NotNull
    public static final ListCompanion Companion = new ListCompanion();
    private static final int maxArraySize = 2147483639;

    public AbstractList() {}

    @Override
    @NotNull
    public Iterator<Object> iterator() {return new ReadOnlyIterator(this, 0);}

    @Override
    public void add(int index, Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean addAll(int index, Collection<Object> elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (other == this) return true;
        if (!(other instanceof List)) return false;
        Collection otherElements = (Collection) other;
        // Equal when both have the same size and equal elements in iteration order.
        if (size() == otherElements.size()) {
            Iterator otherIterator = otherElements.iterator();
            Iterator<Object> iterator = iterator();
            // Sizes already match, so the loop ends either when this list runs out (every pair was
            // equal, so true) or at the first unequal pair; e.g. [1, 2] against [1, 3] matches 1,
            // then 2 vs 3 fails and control falls through to return false.
            do {
                if (!iterator.hasNext()) {
                    return true;
                }
            } while (Intrinsics.areEqual(iterator.next(), otherIterator.next()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        Iterator<Object> iterator = iterator();
        int hash = 1;
        while (iterator.hasNext()) {
            Object element = iterator.next();
            // Same 31-based rolling formula as the java.util.List hash contract, so equal lists of
            // other implementations hash alike; null adds 0 and int overflow wraps silently. For
            // [1, 2]: 1, then 1*31+1 = 32, then 32*31+2 = 994.
            hash = hash * 31 + (element != null ? element.hashCode() : 0);
        }
        return hash;
    }

    @Override
    public int indexOf(Object element) {
        int index = 0;

        for (Iterator iterator = this.iterator(); iterator.hasNext(); ++index) {
            if (Intrinsics.areEqual(iterator.next(), element)) {
                return index;
            }
        }

        return -1;
    }

    @Override
    public int lastIndexOf(Object element) {
        // Starts past the last element and walks backwards; after previous() returns an element,
        // nextIndex() is that element's index, e.g. in a 3-element list whose match sits at index
        // 1, previous() yields indices 2 then 1, and 1 is returned.
        ListIterator iterator = this.listIterator(this.size());

        while(iterator.hasPrevious()) {
            if (Intrinsics.areEqual(iterator.previous(), element)) {
                return iterator.nextIndex();
            }
        }

        return -1;
    }

    @Override
    @NotNull
    public ListIterator<Object> listIterator(int index) {return new ReadOnlyListIterator(this, index);}

    @Override
    @NotNull
    public ListIterator<Object> listIterator() {return new ReadOnlyListIterator(this, 0);}

    @Override
    public Object remove(int index) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object set(int index, Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    @NotNull
    public List<Object> subList(int fromIndex, int toIndex) {
        return new ReadOnlySubList(this, fromIndex, toIndex);
    }

    public AbstractList(int marker) {}
}
