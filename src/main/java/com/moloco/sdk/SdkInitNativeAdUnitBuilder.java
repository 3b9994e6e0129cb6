package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder for the SDK init native ad unit message.
 */
public final class SdkInitNativeAdUnitBuilder extends GeneratedMessageLite.Builder
        implements Init$SDKInitResponse$AdUnit$NativeOrBuilder {

    public SdkInitNativeAdUnitBuilder(GeneratedMessageLite lite) {
        // Starts from the message given; SdkInitNativeAdUnit passes its default instance here.
        super(lite);
    }
}
