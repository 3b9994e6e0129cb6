/*
 * Presents an array of ByteString as a random-access Kotlin list. getSize and get read the
 * elements array directly. contains, indexOf and lastIndexOf turn away any argument that is not a
 * ByteString before handing the search to the superclass.
 */
package unnamed;

import java.util.RandomAccess;

import kotlin.collections.AbstractList;

import okio.ByteString;

public final class ArrayListView extends AbstractList implements RandomAccess {
    public final ByteString[] elements;
    public final int[] indices;

    public ArrayListView(ByteString[] elements, int[] indices) {
        super();
        this.elements = elements;
        this.indices = indices;
    }

    @Override
    public final boolean contains(Object obj) {
        // Non-ByteString arguments, null included, are answered here, so the superclass search
        // only ever receives ByteString.
        if (!(obj instanceof ByteString)) {
            return false;
        }
        return super.contains((ByteString) obj);
    }

    @Override
    public final Object get(int i) {
        // Bounds are left to the array, so an index outside 0 to size minus 1 throws
        // ArrayIndexOutOfBoundsException.
        return this.elements[i];
    }

    @Override
    public final int getSize() {
        // The size always equals the array length, so an empty array gives an empty list.
        return this.elements.length;
    }

    @Override
    public final int indexOf(Object obj) {
        // Returns -1 early, as contains does, so a null or foreign-type argument never reaches
        // super.indexOf.
        if (!(obj instanceof ByteString)) {
            return -1;
        }
        return super.indexOf((ByteString) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        // Same guard as indexOf, so both searches report -1 for the same non-ByteString inputs.
        if (!(obj instanceof ByteString)) {
            return -1;
        }
        return super.lastIndexOf((ByteString) obj);
    }
}
