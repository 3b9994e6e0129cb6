package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import io.github.centrifugal.centrifuge.internal.protocol.Protocol;

public final class ChannelHolder extends GeneratedMessageLite<ChannelHolder, kq3> implements Protocol.PresenceStatsRequestOrBuilder {
    public static final int CHANNEL_FIELD_NUMBER = 1;
    private static final ChannelHolder DEFAULT_INSTANCE;
    private static volatile Parser<ChannelHolder> PARSER;
    private String channel_ = "";

    static {
        ChannelHolder defaultInstance = new ChannelHolder();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ChannelHolder.class, defaultInstance);
    }

    public static ChannelHolder getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new ChannelHolder();
            case NEW_BUILDER:
                return new kq3(getDefaultInstance());
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", new Object[]{"channel_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ChannelHolder> parser = PARSER;
                if (parser == null) {
                    synchronized (ChannelHolder.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final String getChannel() {
        return this.channel_;
    }

    @Override
    public final ByteString getChannelBytes() {
        return ByteString.copyFromUtf8(this.channel_);
    }
}
