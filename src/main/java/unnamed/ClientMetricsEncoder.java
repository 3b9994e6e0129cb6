package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

public final class ClientMetricsEncoder implements ObjectEncoder {
    public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();

    static {
        FieldDescriptor.of("clientMetrics");
    }

    @Override
    public final void a(Object obj, Object obj2) {
        // This method always throws: NullPointerException for null, ClassCastException otherwise.
        if (obj == null) {
            throw null;
        }
        throw new ClassCastException();
    }
}
