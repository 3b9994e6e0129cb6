package unnamed;

import com.google.protobuf.GeneratedMessageLite;

import io.github.centrifugal.centrifuge.internal.protocol.Protocol;

/**
 * Builder of a centrifuge protocol message over the given default instance; its getters read the message being built.
 */
public final class PresenceStatsResultBuilder extends GeneratedMessageLite.Builder implements Protocol.PresenceStatsResultOrBuilder {
    public PresenceStatsResultBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    @Override
    public int getNumClients() {
        return ((Protocol.PresenceStatsResultOrBuilder) instance).getNumClients();
    }

    @Override
    public int getNumUsers() {
        return ((Protocol.PresenceStatsResultOrBuilder) instance).getNumUsers();
    }
}
