package unnamed;

import com.google.protobuf.GeneratedMessageLite;

import io.github.centrifugal.centrifuge.internal.protocol.Protocol;

/**
 * Protobuf lite builder for the sub-refresh result. Its getters read the message being built.
 */
public final class SubRefreshResultBuilder extends GeneratedMessageLite.Builder implements Protocol.SubRefreshResultOrBuilder {
    public SubRefreshResultBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }

    @Override
    public boolean getExpires() {
        return ((Protocol.SubRefreshResultOrBuilder) instance).getExpires();
    }

    @Override
    public int getTtl() {
        return ((Protocol.SubRefreshResultOrBuilder) instance).getTtl();
    }
}
