/*
 * Protobuf-lite builder for a stream position. Its getters read offset, epoch and epoch bytes
 * straight from the builder's current instance, so they reflect fields already set on it.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

import io.github.centrifugal.centrifuge.internal.protocol.Protocol;

public final class StreamPositionBuilder extends GeneratedMessageLite.Builder implements Protocol.StreamPositionOrBuilder {
    public StreamPositionBuilder(GeneratedMessageLite lite) {
        super(lite);
    }

    @Override
    public long getOffset() {
        return ((Protocol.StreamPositionOrBuilder) instance).getOffset();
    }

    @Override
    public String getEpoch() {
        return ((Protocol.StreamPositionOrBuilder) instance).getEpoch();
    }

    @Override
    public ByteString getEpochBytes() {
        return ((Protocol.StreamPositionOrBuilder) instance).getEpochBytes();
    }
}
