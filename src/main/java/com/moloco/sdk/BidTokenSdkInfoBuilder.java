package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder for the bid token SDK info message.
 */
public final class BidTokenSdkInfoBuilder extends GeneratedMessageLite.Builder
        implements BidToken$ClientBidTokenComponents$SdkInfoOrBuilder {

    public BidTokenSdkInfoBuilder(GeneratedMessageLite lite) {
        super(lite);
    }

    /**
     * Sets the debug mode flag.
     *
     * @param value The value to set.
     */
    public final void setDebugMode(boolean value) {
        // Copying before the write keeps SDK info messages built earlier unchanged when debug mode
        // is set here.
        copyOnWrite();
        BidTokenSdkInfo.setDebugMode((BidTokenSdkInfo) this.instance, value);
    }
}
