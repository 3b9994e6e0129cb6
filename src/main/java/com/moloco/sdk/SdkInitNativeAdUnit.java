package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * SDK init native ad unit message.
 */
public final class SdkInitNativeAdUnit extends GeneratedMessageLite implements Init$SDKInitResponse$AdUnit$NativeOrBuilder {
    private static final SdkInitNativeAdUnit DEFAULT_INSTANCE;
    private static volatile Parser<SdkInitNativeAdUnit> PARSER;
    public static final int TYPE_FIELD_NUMBER = 1;

    static {
        SdkInitNativeAdUnit sdkInitNativeAdUnit = new SdkInitNativeAdUnit();
        DEFAULT_INSTANCE = sdkInitNativeAdUnit;
        GeneratedMessageLite.registerDefaultInstance(SdkInitNativeAdUnit.class, sdkInitNativeAdUnit);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new SdkInitNativeAdUnit();
            case NEW_BUILDER:
                return new SdkInitNativeAdUnitBuilder(getDefaultInstance());
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f", new Object[]{"type_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<SdkInitNativeAdUnit> parser = PARSER;
                if (parser == null) {
                    synchronized (SdkInitNativeAdUnit.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
    }

    private int type_;

    public static SdkInitNativeAdUnit getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
