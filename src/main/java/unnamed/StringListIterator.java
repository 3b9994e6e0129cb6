/*
 * Read-only ListIterator over a delegate, casting each element to String as it is read. Navigation
 * and index calls pass straight to delegate, which must be set before use. add, remove and set
 * always throw UnsupportedOperationException, and add and set cast their argument first.
 */
package unnamed;

import java.util.ListIterator;

public final class StringListIterator implements ListIterator {
    public ListIterator delegate;
    public final void add(Object o) {
        String element = (String) o;
        throw new UnsupportedOperationException();
    }
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }
    public final boolean hasPrevious() {
        return this.delegate.hasPrevious();
    }
    public final Object next() {
        // A non-String element fails here with ClassCastException.
        return (String) this.delegate.next();
    }
    public final int nextIndex() {
        return this.delegate.nextIndex();
    }
    public final Object previous() {
        return (String) this.delegate.previous();
    }
    public final int previousIndex() {
        return this.delegate.previousIndex();
    }
    public final void remove() {
        throw new UnsupportedOperationException();
    }
    public final void set(Object o) {
        String element = (String) o;
        throw new UnsupportedOperationException();
    }
}
