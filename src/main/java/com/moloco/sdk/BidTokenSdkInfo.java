package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * Protobuf-lite message for the bid token's SDK info: the fields that BidTokenSdkInfoBuilder sets,
 * numbered in the order that builder sets them.
 */
public final class BidTokenSdkInfo extends GeneratedMessageLite implements BidToken$ClientBidTokenComponents$SdkInfoOrBuilder {
    private static final BidTokenSdkInfo DEFAULT_INSTANCE = new BidTokenSdkInfo();
    private static volatile Parser<BidTokenSdkInfo> PARSER;
    public static final int DEBUG_MODE_FIELD_NUMBER = 1;
    private boolean debugMode_ = false;

    static {
        GeneratedMessageLite.registerDefaultInstance(BidTokenSdkInfo.class, DEFAULT_INSTANCE);
    }

    public static BidTokenSdkInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static BidTokenSdkInfoBuilder newBuilder() {
        return (BidTokenSdkInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setDebugMode(BidTokenSdkInfo message, boolean value) {
        message.debugMode_ = value;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new BidTokenSdkInfo();
            case NEW_BUILDER:
                return new BidTokenSdkInfoBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007", new Object[] {"debugMode_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<BidTokenSdkInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (BidTokenSdkInfo.class) {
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
