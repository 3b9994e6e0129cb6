package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class SDKInitSuccessTrackingRequest extends GeneratedMessageLite implements MetricsRequest$SDKInitSuccessTrackingRequestOrBuilder {
    private static final SDKInitSuccessTrackingRequest DEFAULT_INSTANCE = new SDKInitSuccessTrackingRequest();
    private static volatile Parser<SDKInitSuccessTrackingRequest> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(SDKInitSuccessTrackingRequest.class, DEFAULT_INSTANCE);
    }

    public static SDKInitSuccessTrackingRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SDKInitSuccessTrackingRequestBuilder newBuilder() {
        return (SDKInitSuccessTrackingRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SDKInitSuccessTrackingRequest();
            case NEW_BUILDER:
                return new SDKInitSuccessTrackingRequestBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", (Object[]) null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<SDKInitSuccessTrackingRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (SDKInitSuccessTrackingRequest.class) {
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
