/*
 * Builder for the protobuf-lite message that implements Protocol.SubscribeOrBuilder; it only
 * passes the given default message to the superclass; its getters read the message being built.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

import io.github.centrifugal.centrifuge.internal.protocol.Protocol;

public final class SubscribeRequestBuilder extends GeneratedMessageLite.Builder implements Protocol.SubscribeOrBuilder {

    public SubscribeRequestBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }

    @Override
    public boolean getRecoverable() {
        return ((Protocol.SubscribeOrBuilder) instance).getRecoverable();
    }

    @Override
    public String getEpoch() {
        return ((Protocol.SubscribeOrBuilder) instance).getEpoch();
    }

    @Override
    public ByteString getEpochBytes() {
        return ((Protocol.SubscribeOrBuilder) instance).getEpochBytes();
    }

    @Override
    public long getOffset() {
        return ((Protocol.SubscribeOrBuilder) instance).getOffset();
    }

    @Override
    public boolean getPositioned() {
        return ((Protocol.SubscribeOrBuilder) instance).getPositioned();
    }

    @Override
    public ByteString getData() {
        return ((Protocol.SubscribeOrBuilder) instance).getData();
    }
}
