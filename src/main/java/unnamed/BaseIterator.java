/*
 * Iterator base whose next() delegates to the abstract a(); remove() always throws
 * UnsupportedOperationException.
 */
package unnamed;

public abstract class BaseIterator implements ads_mobile_sdk.dr {
    @Override
    public final Object next() {
        return a();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
