package unnamed;

import com.google.protobuf.GeneratedMessageLite;

import io.github.centrifugal.centrifuge.internal.protocol.Protocol$SubRefreshResultOrBuilder;

/**
 * Protobuf lite builder for the sub-refresh result. It adds nothing over the base builder.
 */
public final class SubRefreshResultBuilder extends GeneratedMessageLite.Builder implements Protocol$SubRefreshResultOrBuilder {
    public SubRefreshResultBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
