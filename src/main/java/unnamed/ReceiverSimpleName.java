package unnamed;

public final class ReceiverSimpleName extends kotlin.jvm.internal.PropertyReference0 {
    public ReceiverSimpleName(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }

    /**
     * Uses the receiver's runtime class, so a subclass gives its own simple name.
     */
    @Override
    public final Object get() {
        Class<?> cls = this.receiver.getClass();
        return cls.getSimpleName();
    }
}
