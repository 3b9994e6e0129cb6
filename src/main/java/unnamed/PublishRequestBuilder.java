/*
 * Builder for the protobuf-lite message that implements Protocol.PublishRequestOrBuilder; it
 * passes the given default message to the superclass, and its getters read the message being built.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

import io.github.centrifugal.centrifuge.internal.protocol.Protocol;

public final class PublishRequestBuilder extends GeneratedMessageLite.Builder implements Protocol.PublishRequestOrBuilder {

    public PublishRequestBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }

    @Override
    public String getChannel() {
        return ((Protocol.PublishRequestOrBuilder) instance).getChannel();
    }

    @Override
    public ByteString getChannelBytes() {
        return ((Protocol.PublishRequestOrBuilder) instance).getChannelBytes();
    }

    @Override
    public ByteString getData() {
        return ((Protocol.PublishRequestOrBuilder) instance).getData();
    }
}
