package unnamed;

import com.google.protobuf.GeneratedMessageLite;

import io.github.centrifugal.centrifuge.internal.protocol.Protocol;

/**
 * Builder of a centrifuge protocol message over the given default instance.
 */
public final class PingRequestBuilder extends GeneratedMessageLite.Builder implements Protocol.PingRequestOrBuilder {
    public PingRequestBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
