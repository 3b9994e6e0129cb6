package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import io.github.centrifugal.centrifuge.internal.protocol.Protocol;

public final class RefreshMessage extends GeneratedMessageLite implements Protocol.RefreshOrBuilder {
    public static final int EXPIRES_FIELD_NUMBER = 1;
    private static final RefreshMessage DEFAULT_INSTANCE;
    private static volatile Parser<RefreshMessage> PARSER = null;
    public static final int TTL_FIELD_NUMBER = 2;
    private boolean expires_;
    private int ttl_;

    static {
        RefreshMessage refreshMessage = new RefreshMessage();
        DEFAULT_INSTANCE = refreshMessage;
        GeneratedMessageLite.registerDefaultInstance(RefreshMessage.class, refreshMessage);
    }

    public static RefreshMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }


    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new RefreshMessage();
            case NEW_BUILDER:
                return new RefreshBuilder(getDefaultInstance());
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0007\u0002\u000b", new Object[]{"expires_", "ttl_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (RefreshMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean getExpires() {
        return this.expires_;
    }

    @Override
    public final int getTtl() {
        return this.ttl_;
    }
}
