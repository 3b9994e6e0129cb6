/*
 * Holds one Container reference, fixed at construction.
 */
package unnamed;

public final class WrapperHolder {
    public final Container wrapped;

    public WrapperHolder(Container wrapped) {
        this.wrapped = wrapped;
    }
}
