package unnamed;

import com.google.protobuf.GeneratedMessageLite;

import io.github.centrifugal.centrifuge.internal.protocol.Protocol;

/**
 * Builder of a centrifuge protocol message over the given default instance; its getters read the message being built.
 */
public final class RefreshBuilder extends GeneratedMessageLite.Builder implements Protocol.RefreshOrBuilder {
    public RefreshBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    @Override
    public boolean getExpires() {
        return ((Protocol.RefreshOrBuilder) instance).getExpires();
    }

    @Override
    public int getTtl() {
        return ((Protocol.RefreshOrBuilder) instance).getTtl();
    }
}
