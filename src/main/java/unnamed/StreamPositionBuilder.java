package unnamed;

import com.google.protobuf.GeneratedMessageLite;

import io.github.centrifugal.centrifuge.internal.protocol.Protocol$StreamPositionOrBuilder;

public final class StreamPositionBuilder extends GeneratedMessageLite.Builder implements Protocol$StreamPositionOrBuilder {
    /**
     * The given message becomes the builder's starting instance.
     */
    public StreamPositionBuilder(GeneratedMessageLite lite) {
        super(lite);
    }
}
