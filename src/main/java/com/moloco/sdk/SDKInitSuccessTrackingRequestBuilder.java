package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

/** Builder of {@link SDKInitSuccessTrackingRequest}, a message without fields. */
public final class SDKInitSuccessTrackingRequestBuilder extends GeneratedMessageLite.Builder
        implements MetricsRequest$SDKInitSuccessTrackingRequestOrBuilder {
    public SDKInitSuccessTrackingRequestBuilder(GeneratedMessageLite lite) {
        super(lite);
    }
}
