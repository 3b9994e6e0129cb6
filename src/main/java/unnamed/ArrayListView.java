package unnamed;

import java.util.RandomAccess;

public final class ArrayListView extends o1 implements RandomAccess {
    public final Bytes[] elements;
    public final int[] indices;

    public ArrayListView(Bytes[] elements, int[] indices) {
        super(0);
        this.elements = elements;
        this.indices = indices;
    }

    @Override
    public final boolean contains(Object obj) {
        // Non-Bytes arguments, null included, are answered here, so the superclass search only
        // ever receives Bytes.
        if (!(obj instanceof Bytes)) {
            return false;
        }
        return super.contains((Bytes) obj);
    }

    @Override
    public final Object get(int i) {
        // Size and lookup come from elements alone. An index outside 0 to length-1 throws
        // ArrayIndexOutOfBoundsException.
        return this.elements[i];
    }

    @Override
    public final int getSize() {
        return this.elements.length;
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Bytes)) {
            return -1;
        }
        return super.indexOf((Bytes) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Bytes)) {
            return -1;
        }
        return super.lastIndexOf((Bytes) obj);
    }
}
