/*
 * Gives read-only collections a common base. Subclasses supply the size, optional backing arrays
 * and copy routines. Every Collection mutator throws UnsupportedOperationException, whatever the
 * kind. The kind chosen at construction decides which subclass hooks toArray uses to build its
 * result. The base versions of the optional accessors return null or throw, so a subclass
 * overrides only the ones its kind reaches.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Spliterator;
import java.util.Spliterators;

/**
 * Base for read-only collections: every mutator throws {@link UnsupportedOperationException}.
 * The {@code kind} value selects which backing accessors {@link #toArray(Object[])} uses.
 */
public abstract class ImmutableCollectionBase extends AbstractCollection implements Serializable {

    /**
     * These zero-length arrays only fix the result type as Object[] when toArray() delegates. For
     * an empty collection, toArray(Object[]) returns the passed array itself, so toArray() then
     * hands back the same shared instance each time.
     */
    public static final Object[] EMPTY_ARRAY_0 = new Object[0];
    public static final Object[] EMPTY_ARRAY_1 = new Object[0];
    public static final Object[] EMPTY_ARRAY_2 = new Object[0];
    public static final Object[] EMPTY_ARRAY_3 = new Object[0];

    /**
     * Kind 0 backing array: when it is non-null, toArray copies a range from it directly; null
     * makes toArray allocate a new array and fill it through copyInto.
     */
    public abstract Object[] getArray();

    /**
     * Fixed for the object's life; the only members that behave differently per kind are
     * toArray(Object[]) and the optional accessors.
     */
    public final int kind;

    public ImmutableCollectionBase(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final boolean add(final Object element) {
        switch (kind) {
            case 0: throw new UnsupportedOperationException();
            case 1: throw new UnsupportedOperationException();
            case 2: throw new UnsupportedOperationException();
            default: throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean addAll(Collection elements) {
        switch (kind) {
            case 0: throw new UnsupportedOperationException();
            case 1: throw new UnsupportedOperationException();
            case 2: throw new UnsupportedOperationException();
            default: throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        switch (kind) {
            case 0: throw new UnsupportedOperationException();
            case 1: throw new UnsupportedOperationException();
            case 2: throw new UnsupportedOperationException();
            default: throw new UnsupportedOperationException();
        }
    }

    /**
     * For kind 0 this is the exclusive end index given to Arrays.copyOfRange, not a length: with
     * start 2 and count 5, elements 2, 3 and 4 are copied.
     */
    public abstract int getCount();

    public abstract int getStart();

    /**
     * toArray only calls this once the target is at least size() long, and ignores the returned
     * int.
     */
    public abstract int copyInto(Object[] array);

    @Override
    public final boolean remove(final Object element) {
        switch (kind) {
            case 0: throw new UnsupportedOperationException();
            case 1: throw new UnsupportedOperationException();
            case 2: throw new UnsupportedOperationException();
            default: throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean removeAll(Collection elements) {
        switch (kind) {
            case 0: throw new UnsupportedOperationException();
            case 1: throw new UnsupportedOperationException();
            case 2: throw new UnsupportedOperationException();
            default: throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean retainAll(Collection elements) {
        switch (kind) {
            case 0: throw new UnsupportedOperationException();
            case 1: throw new UnsupportedOperationException();
            case 2: throw new UnsupportedOperationException();
            default: throw new UnsupportedOperationException();
        }
    }

    @Override
    public final Spliterator spliterator() {
        switch (kind) {
            // Every kind uses the same characteristics. Spliterators.spliterator over a Collection
            // also reports SIZED and SUBSIZED, taking its size from size().
            case 0: return Spliterators.spliterator(this, 0x510);
            case 1: return Spliterators.spliterator(this, 0x510);
            case 2: return Spliterators.spliterator(this, 0x510);
            default: return Spliterators.spliterator(this, 0x510);
        }
    }

    @Override
    public final Object[] toArray() {
        switch (kind) {
            case 0: return toArray(EMPTY_ARRAY_0);
            case 1: return toArray(EMPTY_ARRAY_1);
            case 2: return toArray(EMPTY_ARRAY_2);
            default: return toArray(EMPTY_ARRAY_3);
        }
    }

    @Override
    public final Object[] toArray(Object[] array) {
        switch (kind) {
            // There are three outcomes. If the caller's array is too short and a backing array
            // exists, a range copy is made with the caller's array type. If it is too short and no
            // backing array exists, a new array of exactly size() is filled. If it is long enough,
            // it is filled in place. With size 3 and a length-5 array, index 3 is set to null and
            // indices 0 to 2 are filled.
            case 0: {
                int size = size();
                int i = array.length;
                if (i < size) {
                    Object[] iArray = getArray();
                    if (iArray != null) {
                        int from = getStart();
                        Class<? extends Object[]> arrayType = array.getClass();
                        return Arrays.copyOfRange(iArray, from, getCount(), arrayType);
                    }
                    // Copying to length 0 first drops the caller's elements, so the size-long
                    // array made next has the caller's component type but holds only nulls before
                    // it is filled.
                    if (i != 0) {
                        array = Arrays.copyOf(array, 0);
                    }
                    array = Arrays.copyOf(array, size);
                } else if (i > size) {
                    // Marks where the elements end in a longer array, as the Collection.toArray
                    // contract asks; slots after index size are left as they were.
                    array[size] = null;
                }
                copyInto(array);
                return array;
            }
            // Same steps as kind 0, but through getBacking, getOffset and getLimit, with
            // copyIntoFourth doing the fill.
            case 1: {
                int size = size();
                int i = array.length;
                if (i < size) {
                    Object[] iArray = getBacking();
                    if (iArray != null) {
                        int from = getOffset();
                        Class<? extends Object[]> arrayType = array.getClass();
                        return Arrays.copyOfRange(iArray, from, getLimit(), arrayType);
                    }
                    if (i != 0) {
                        array = Arrays.copyOf(array, 0);
                    }
                    array = Arrays.copyOf(array, size);
                } else if (i > size) {
                    array[size] = null;
                }
                copyIntoFourth(array);
                return array;
            }
            // Kind 2 uses getSecondary with getOffset and getEnd, and fills with copyIntoSecond.
            case 2: {
                int size = size();
                int i = array.length;
                if (i < size) {
                    Object[] iArray = getSecondary();
                    if (iArray != null) {
                        int from = getOffset();
                        Class<? extends Object[]> arrayType = array.getClass();
                        return Arrays.copyOfRange(iArray, from, getEnd(), arrayType);
                    }
                    if (i != 0) {
                        array = Arrays.copyOf(array, 0);
                    }
                    array = Arrays.copyOf(array, size);
                } else if (i > size) {
                    array[size] = null;
                }
                copyIntoSecond(array);
                return array;
            }
            // Every other kind, including negatives, shares kind 1's accessors and differs only by
            // filling with copyIntoThird.
            default: {
                int size = size();
                int i = array.length;
                if (i < size) {
                    Object[] iArray = getBacking();
                    if (iArray != null) {
                        int from = getOffset();
                        Class<? extends Object[]> arrayType = array.getClass();
                        return Arrays.copyOfRange(iArray, from, getLimit(), arrayType);
                    }
                    if (i != 0) {
                        array = Arrays.copyOf(array, 0);
                    }
                    array = Arrays.copyOf(array, size);
                } else if (i > size) {
                    array[size] = null;
                }
                copyIntoThird(array);
                return array;
            }
        }
    }

    public abstract int copyIntoSecond(Object[] array);

    public abstract int copyIntoThird(Object[] array);

    public abstract int copyIntoFourth(Object[] array);

    /**
     * A subclass whose backing accessor returns non-null must override the offset and end
     * accessors that its kind reads, because these defaults throw for every kind.
     */
    public int getOffset() {
        switch (kind) {
            case 1: throw new UnsupportedOperationException();
            case 2: throw new UnsupportedOperationException();
            default: throw new UnsupportedOperationException();
        }
    }

    public int getLimit() {
        switch (kind) {
            case 1: throw new UnsupportedOperationException();
            default: throw new UnsupportedOperationException();
        }
    }

    /**
     * Returning null by default sends kind 1 and the default kinds down the allocate-and-fill
     * path, so the throwing getOffset and getLimit are never reached.
     */
    public Object[] getBacking() {
        switch (kind) {
            case 1: return null;
            default: return null;
        }
    }

    /**
     * With null, kind 2 never reaches getEnd and always fills through copyIntoSecond.
     */
    public Object[] getSecondary() {
        return null;
    }

    public int getEnd() {
        throw new UnsupportedOperationException();
    }

}
