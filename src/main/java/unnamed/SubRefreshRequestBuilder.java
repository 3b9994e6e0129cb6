/*
 * Exposes the channel and token of a centrifuge sub-refresh request while it is being built.
 * Protobuf-lite's Builder base class keeps the message in its instance field, starting from the
 * default instance given to the constructor. Each getter reads that message through the request's
 * OrBuilder view.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

import io.github.centrifugal.centrifuge.internal.protocol.Protocol;

/**
 * Builder of the sub-refresh request (SubRefreshRequest) over the given default instance; its getters read the message being built.
 */
public final class SubRefreshRequestBuilder extends GeneratedMessageLite.Builder implements Protocol.SubRefreshRequestOrBuilder {
    public SubRefreshRequestBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    @Override
    public String getChannel() {
        // The cast is needed because the base class types instance as a plain message. The String
        // and ByteString getters read the same field, as text or as raw bytes.
        return ((Protocol.SubRefreshRequestOrBuilder) instance).getChannel();
    }

    @Override
    public ByteString getChannelBytes() {
        return ((Protocol.SubRefreshRequestOrBuilder) instance).getChannelBytes();
    }

    @Override
    public String getToken() {
        return ((Protocol.SubRefreshRequestOrBuilder) instance).getToken();
    }

    @Override
    public ByteString getTokenBytes() {
        return ((Protocol.SubRefreshRequestOrBuilder) instance).getTokenBytes();
    }
}
