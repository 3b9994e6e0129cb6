package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * Protobuf-lite message for the bid token's advertising info: the fields that BidTokenAdvertisingInfoBuilder sets,
 * numbered in the order that builder sets them.
 */
public final class BidTokenAdvertisingInfo extends GeneratedMessageLite implements BidToken$ClientBidTokenComponents$AdvertisingInfoOrBuilder {
    private static final BidTokenAdvertisingInfo DEFAULT_INSTANCE = new BidTokenAdvertisingInfo();
    private static volatile Parser<BidTokenAdvertisingInfo> PARSER;
    public static final int LIMIT_AD_TRACKING_FIELD_NUMBER = 1;
    public static final int ADVERTISING_ID_FIELD_NUMBER = 2;
    private boolean limitAdTracking_ = false;
    private String advertisingId_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(BidTokenAdvertisingInfo.class, DEFAULT_INSTANCE);
    }

    public static BidTokenAdvertisingInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static BidTokenAdvertisingInfoBuilder newBuilder() {
        return (BidTokenAdvertisingInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setLimitAdTracking(BidTokenAdvertisingInfo message, boolean value) {
        message.limitAdTracking_ = value;
    }

    public static void setAdvertisingId(BidTokenAdvertisingInfo message, String value) {
        value.getClass();
        message.advertisingId_ = value;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new BidTokenAdvertisingInfo();
            case NEW_BUILDER:
                return new BidTokenAdvertisingInfoBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0007\u0002\u0208", new Object[] {"limitAdTracking_", "advertisingId_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<BidTokenAdvertisingInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (BidTokenAdvertisingInfo.class) {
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
