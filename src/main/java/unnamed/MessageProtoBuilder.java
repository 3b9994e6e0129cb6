package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

import io.github.centrifugal.centrifuge.internal.protocol.Protocol;

/**
 * Builder of a centrifuge protocol message over the given default instance; its getters read the message being built.
 */
public final class MessageProtoBuilder extends GeneratedMessageLite.Builder implements Protocol.MessageOrBuilder {
    public MessageProtoBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    @Override
    public ByteString getData() {
        return ((Protocol.MessageOrBuilder) instance).getData();
    }
}
