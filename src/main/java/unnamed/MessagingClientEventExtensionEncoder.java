package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

/**
 * Single shared instance. The name "messagingClientEventExtension" is passed to FieldDescriptor.of when the
 * class loads.
 */
public final class MessagingClientEventExtensionEncoder implements ObjectEncoder {
    public static final MessagingClientEventExtensionEncoder instance = new MessagingClientEventExtensionEncoder();

    static {
        FieldDescriptor.of("messagingClientEventExtension");
    }

    @Override // com.google.firebase.encoders.Encoder
    public final void a(Object value, Object context) {
        if (value == null) {
            throw null;
        }
        throw new ClassCastException();
    }
}
