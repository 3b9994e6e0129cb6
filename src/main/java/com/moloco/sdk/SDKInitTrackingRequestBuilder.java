/*
 * Fills an SDKInitTrackingRequest message through three setters, for info, a long timestamp and a
 * nested request; each calls copyOnWrite and then hands its value to a static setter on the
 * message class.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

public final class SDKInitTrackingRequestBuilder extends GeneratedMessageLite.Builder implements MetricsRequest$SDKInitTrackingRequestOrBuilder {
    public final void setInfo(Registry builderForValue) {
        copyOnWrite();
        SDKInitTrackingRequest.setInfo((SDKInitTrackingRequest) this.instance, builderForValue);
    }

    /**
     * The long is passed on as given; no range or unit check happens here.
     */
    public final void setTimestamp(long j) {
        copyOnWrite();
        SDKInitTrackingRequest.setTimestamp((SDKInitTrackingRequest) this.instance, j);
    }

    /**
     * Takes a whole SDKInitSuccessTrackingRequest, which declares no fields, so
     * SDKInitSuccessTrackingRequest.newBuilder or its default instance can supply one.
     */
    public final void setRequest(SDKInitSuccessTrackingRequest builderForValue) {
        copyOnWrite();
        SDKInitTrackingRequest.setRequest((SDKInitTrackingRequest) this.instance, builderForValue);
    }

    public SDKInitTrackingRequestBuilder(GeneratedMessageLite lite) {
        super(lite);
    }
}
