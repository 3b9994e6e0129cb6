/*
 * Kotlin mutable property reference with no bound receiver, so the receiver is supplied on each
 * get and set, which go through the reflected getter and setter.
 */
package unnamed;

public class ReflectedProperty extends kotlin.jvm.internal.MutablePropertyReference1 {

    public ReflectedProperty(Class owner, String name, String signature, int flags) {
        super(kotlin.jvm.internal.CallableReference.NO_RECEIVER, owner, name, signature, flags);
    }

    @Override
    public Object get(Object receiver) {
        return getGetter().call(receiver);
    }

    @Override
    public void set(Object receiver, Object value) {
        getSetter().call(receiver, value);
    }
}
