package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

/**
 * Single shared instance. The name "messagingClientEventExtension" is passed to ck1.a when the
 * class loads.
 */
public final class MessagingClientEventExtensionEncoder implements ObjectEncoder {
    public static final MessagingClientEventExtensionEncoder instance = new MessagingClientEventExtensionEncoder();

    static {
        ck1.a("messagingClientEventExtension");
    }

    @Override // com.google.firebase.encoders.Encoder
    public final void a(Object obj, Object obj2) {
        if (obj == null) {
            throw null;
        }
        throw new ClassCastException();
    }
}
