package unnamed;

/** A hash set kept in arrays, with the members SetIterator2 reads. */
public abstract class ObjectSet {
    public int modCount;
    public int size;

    public abstract Object[] keys();

    public abstract boolean isEmpty();

    public abstract boolean remove(Object key);
}
