package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

import io.github.centrifugal.centrifuge.internal.protocol.Protocol;

/**
 * Builder of the unsubscribe push (UnsubscribeMessage) over the given default instance; its getters read the message being built.
 */
public final class UnsubscribeMessageBuilder extends GeneratedMessageLite.Builder implements Protocol.UnsubscribeOrBuilder {
    public UnsubscribeMessageBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    @Override
    public int getCode() {
        return ((Protocol.UnsubscribeOrBuilder) instance).getCode();
    }

    @Override
    public String getReason() {
        return ((Protocol.UnsubscribeOrBuilder) instance).getReason();
    }

    @Override
    public ByteString getReasonBytes() {
        return ((Protocol.UnsubscribeOrBuilder) instance).getReasonBytes();
    }
}
