package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import io.github.centrifugal.centrifuge.internal.protocol.Protocol;

public final class SubRefreshRequest extends GeneratedMessageLite implements Protocol.SubRefreshRequestOrBuilder {
    private static final SubRefreshRequest DEFAULT_INSTANCE;
    public static final int CHANNEL_FIELD_NUMBER = 1;
    private String channel_ = "";
    public static final int TOKEN_FIELD_NUMBER = 2;
    private String token_ = "";
    private static volatile Parser<SubRefreshRequest> PARSER = null;

    static {
        SubRefreshRequest subRefreshRequest = new SubRefreshRequest();
        DEFAULT_INSTANCE = subRefreshRequest;
        GeneratedMessageLite.registerDefaultInstance(SubRefreshRequest.class, subRefreshRequest);
    }

    public static SubRefreshRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        Parser<SubRefreshRequest> defaultInstanceBasedParser;
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new SubRefreshRequest();
            case NEW_BUILDER:
                return new SubRefreshRequestBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ", new Object[]{"channel_", "token_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<SubRefreshRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (SubRefreshRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            defaultInstanceBasedParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = defaultInstanceBasedParser;
                            parser = defaultInstanceBasedParser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                com.moloco.sdk.internal.ilrd.g.q();
                return null;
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

    @Override
    public final String getToken() {
        return this.token_;
    }

    @Override
    public final ByteString getTokenBytes() {
        return ByteString.copyFromUtf8(this.token_);
    }
}
