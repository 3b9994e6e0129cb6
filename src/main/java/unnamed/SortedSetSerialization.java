/*
 * Serialized form of a sorted set that keeps only its comparator and element array; on
 * deserialization, readResolve rebuilds a SortedElementSet from them.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;

public final class SortedSetSerialization<E> implements Serializable {
    public final Comparator<? super E> comparator;
    public final Object[] elements;

    public SortedSetSerialization(Comparator<? super E> comparator2, Object[] objArr) {
        this.comparator = comparator2;
        this.elements = objArr;
    }

    /* Rebuilds the sorted set from the serialized comparator and elements. */
    public Object readResolve() {
        Comparator<? super E> comparator2 = this.comparator;
        Object[] source = this.elements;
        FontProviderHelper.checkNotNegative(4, "initialCapacity");
        Object[] copy = new Object[4];
        // getClass() throws NullPointerException if the comparator is null, so a missing
        // comparator fails before any copying.
        comparator2.getClass();
        int length = source.length;
        ArrayChecks.checkElementsNotNull(length, source);
        // The copy starts at capacity 4 and grows only when there are more than four elements; for
        // example, six elements grow it through CapacityMath.expandedCapacity.
        if (4 < length) {
            copy = Arrays.copyOf(copy, CapacityMath.expandedCapacity(4, length));
        }
        System.arraycopy(source, 0, copy, 0, length);
        SortedElementSet set = com.google.common.collect.b.x(comparator2, length, copy);
        set.elements.size();
        return set;
    }
}
