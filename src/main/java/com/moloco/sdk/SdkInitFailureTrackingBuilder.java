package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder for the SDK init failure tracking request message.
 */
public final class SdkInitFailureTrackingBuilder extends GeneratedMessageLite.Builder
        implements MetricsRequest$SDKInitFailureTrackingRequestOrBuilder {

    public SdkInitFailureTrackingBuilder(GeneratedMessageLite lite) {
        super(lite);
    }

    /**
     * Sets the request info.
     *
     * @param value The value to set.
     */
    public final void setRequestInfo(InitFailureRequestInfo value) {
        copyOnWrite();
        // The builder's instance is cast to Registry, so it must have been created from a Registry
        // message, or this throws ClassCastException.
        Registry.setRequestInfo((Registry) this.instance, value);
    }

    /**
     * Sets the error info.
     *
     * @param value The value to set.
     */
    public final void setErrorInfo(Token value) {
        copyOnWrite();
        Registry.setErrorInfo((Registry) this.instance, value);
    }
}
