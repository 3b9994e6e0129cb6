/*
 * Builder for an XAesGcmKey protobuf-lite message whose read accessors all answer from the
 * inherited instance field, the message being built. The constructor hands the default instance to
 * the superclass, and each getter casts instance to XAesGcmKeyOrBuilder, so the instance passed in
 * must implement that interface or every getter fails with ClassCastException.
 */
package unnamed;

import com.google.crypto.tink.proto.XAesGcmKeyOrBuilder;
import com.google.crypto.tink.proto.XAesGcmParams;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

public final class AesGcmKeyBuilder extends GeneratedMessageLite.Builder implements XAesGcmKeyOrBuilder {
    @Override
    public final GeneratedMessageLite.Builder clone() {
        return super.clone();
    }

    @Override
    public final GeneratedMessageLite getDefaultInstanceForType() {
        return super.getDefaultInstanceForType();
    }

    public AesGcmKeyBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    @Override
    public int getVersion() {
        return ((XAesGcmKeyOrBuilder) instance).getVersion();
    }

    @Override
    public boolean hasParams() {
        return ((XAesGcmKeyOrBuilder) instance).hasParams();
    }

    @Override
    public XAesGcmParams getParams() {
        return ((XAesGcmKeyOrBuilder) instance).getParams();
    }

    @Override
    public ByteString getKeyValue() {
        return ((XAesGcmKeyOrBuilder) instance).getKeyValue();
    }
}
