/*
 * Exposes a bound property whose get returns the receiver's simple class name, for example
 * "ArrayList" for a java.util.ArrayList receiver.
 */
package unnamed;

public final class ReceiverSimpleName extends kotlin.jvm.internal.PropertyReference0 {
    public ReceiverSimpleName(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public final Object get() {
        return this.receiver.getClass().getSimpleName();
    }
}
