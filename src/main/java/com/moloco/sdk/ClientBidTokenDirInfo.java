package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class ClientBidTokenDirInfo extends GeneratedMessageLite implements BidToken$ClientBidTokenComponents$DirInfoOrBuilder {
    private static final ClientBidTokenDirInfo DEFAULT_INSTANCE;
    public static final int DSIZE_BYTES_FIELD_NUMBER = 1;
    private static volatile Parser<ClientBidTokenDirInfo> PARSER;
    private int bitField0_;
    private long dsizeBytes_;

    static {
        ClientBidTokenDirInfo clientBidTokenDirInfo = new ClientBidTokenDirInfo();
        DEFAULT_INSTANCE = clientBidTokenDirInfo;
        GeneratedMessageLite.registerDefaultInstance(ClientBidTokenDirInfo.class, clientBidTokenDirInfo);
    }

    public static void setDsizeBytes(ClientBidTokenDirInfo clientBidTokenDirInfo, long value) {
        clientBidTokenDirInfo.bitField0_ |= 1;
        clientBidTokenDirInfo.dsizeBytes_ = value;
    }

    public static ClientBidTokenDirInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DirInfoBuilder newBuilder() {
        return (DirInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new ClientBidTokenDirInfo();
            case NEW_BUILDER:
                return new DirInfoBuilder(getDefaultInstance());
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1003\u0000", new Object[]{"bitField0_", "dsizeBytes_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ClientBidTokenDirInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (ClientBidTokenDirInfo.class) {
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
}
