package unnamed;

import com.google.protobuf.GeneratedMessageLite;

import io.github.centrifugal.centrifuge.internal.protocol.Protocol;

/**
 * Builder of a centrifuge protocol message over the given default instance.
 */
public final class UnsubscribeResultBuilder extends GeneratedMessageLite.Builder implements Protocol.UnsubscribeResultOrBuilder {
    public UnsubscribeResultBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
