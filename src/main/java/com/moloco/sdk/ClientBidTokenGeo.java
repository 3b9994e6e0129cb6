package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * Protobuf-lite message for the bid token's geo value: the fields that ClientBidTokenGeoBuilder sets,
 * numbered in the order that builder sets them.
 */
public final class ClientBidTokenGeo extends GeneratedMessageLite implements BidToken$ClientBidTokenComponents$GeoOrBuilder {
    private static final ClientBidTokenGeo DEFAULT_INSTANCE = new ClientBidTokenGeo();
    private static volatile Parser<ClientBidTokenGeo> PARSER;
    public static final int VALUE_FIELD_NUMBER = 1;
    private int value_ = 0;

    static {
        GeneratedMessageLite.registerDefaultInstance(ClientBidTokenGeo.class, DEFAULT_INSTANCE);
    }

    public static ClientBidTokenGeo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ClientBidTokenGeoBuilder newBuilder() {
        return (ClientBidTokenGeoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setValue(ClientBidTokenGeo message, int value) {
        message.value_ = value;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ClientBidTokenGeo();
            case NEW_BUILDER:
                return new ClientBidTokenGeoBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004", new Object[] {"value_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ClientBidTokenGeo> parser = PARSER;
                if (parser == null) {
                    synchronized (ClientBidTokenGeo.class) {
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
