/*
 * Singleton object encoder that creates a clientMetrics field descriptor when the class loads.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

public final class ClientMetricsEncoder implements ObjectEncoder {
    public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();

    static {
        FieldDescriptor.of("clientMetrics");
    }

    @Override
    public final void a(Object value, Object context) {
        if (value == null) {
            // throw null raises a NullPointerException for a null value, and any other value gets
            // a ClassCastException.
            throw null;
        }
        throw new ClassCastException();
    }
}
