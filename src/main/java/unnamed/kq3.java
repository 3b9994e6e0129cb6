package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

import io.github.centrifugal.centrifuge.internal.protocol.Protocol;

/**
 * Builder of the presence-stats request (ChannelHolder); its getters read the message being built.
 */
public final class kq3 extends GeneratedMessageLite.Builder<ChannelHolder, kq3> implements Protocol.PresenceStatsRequestOrBuilder {
    public kq3(ChannelHolder defaultInstance) {
        super(defaultInstance);
    }

    @Override
    public String getChannel() {
        return instance.getChannel();
    }

    @Override
    public ByteString getChannelBytes() {
        return instance.getChannelBytes();
    }
}
