package unnamed;

import com.google.crypto.tink.proto.XAesGcmKeyOrBuilder;
import com.google.crypto.tink.shaded.protobuf.p;
import com.google.crypto.tink.shaded.protobuf.q;

/**
 * Builder for this message type; clone and the default instance both defer to the superclass's
 * state.
 */
public final class AesGcmKeyBuilder extends p implements XAesGcmKeyOrBuilder {
    @Override
    public final Object clone() {
        return c_3();
    }

    @Override
    public final q getDefaultInstanceForType() {
        return a;
    }

    /**
     * The given default instance is handed straight to the superclass as the builder's starting
     * point.
     */
    public AesGcmKeyBuilder(q defaultInstance) {
        super(defaultInstance);
    }
}
