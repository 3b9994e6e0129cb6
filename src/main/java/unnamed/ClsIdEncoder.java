package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

/**
 * Single shared instance. The name "clsId" is passed to FieldDescriptor.of when the class loads.
 */
public final class ClsIdEncoder implements ObjectEncoder {
    public static final ClsIdEncoder instance = new ClsIdEncoder();

    static {
        FieldDescriptor.of("clsId");
    }

    @Override // com.google.firebase.encoders.Encoder
    public final void a(Object value, Object context) {
        if (value == null) {
            throw null;
        }
        throw new ClassCastException();
    }
}
