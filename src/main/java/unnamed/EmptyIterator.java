package unnamed;

/**
 * Base of IndexedListIterator: holds the int kind its constructor is handed (IndexedListIterator passes 4),
 * and is read-only as Kotlin's iterators are (remove throws, as add and set do there).
 */
public abstract class EmptyIterator {
    public final int kind;

    public EmptyIterator(int kind) {
        this.kind = kind;
    }

    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
