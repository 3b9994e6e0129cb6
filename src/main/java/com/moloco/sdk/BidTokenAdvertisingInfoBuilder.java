package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder for the bid token advertising info message.
 */
public final class BidTokenAdvertisingInfoBuilder extends GeneratedMessageLite.Builder
        implements BidToken$ClientBidTokenComponents$AdvertisingInfoOrBuilder {

    public BidTokenAdvertisingInfoBuilder(GeneratedMessageLite lite) {
        super(lite);
    }

    /**
     * Sets the limit-ad-tracking flag.
     *
     * @param value The value to set.
     */
    public final void setLimitAdTracking(boolean value) {
        // copyOnWrite must run before each setter so that a message already returned by build()
        // keeps its old value instead of changing under whoever holds it.
        copyOnWrite();
        BidTokenAdvertisingInfo.setLimitAdTracking((BidTokenAdvertisingInfo) this.instance, value);
    }

    /**
     * Sets the advertising id.
     *
     * @param value The value to set.
     */
    public final void setAdvertisingId(String value) {
        copyOnWrite();
        BidTokenAdvertisingInfo.setAdvertisingId((BidTokenAdvertisingInfo) this.instance, value);
    }
}
