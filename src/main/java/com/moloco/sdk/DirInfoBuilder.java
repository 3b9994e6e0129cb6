/*
 * Mutable builder for a ClientBidTokenDirInfo message, whose only setter writes through that
 * message's static setter.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

public final class DirInfoBuilder extends GeneratedMessageLite.Builder implements BidToken$ClientBidTokenComponents$DirInfoOrBuilder {
    public final void setTimestamp(long value) {
        // Runs before the write so that a shared or already built message is never modified in
        // place.
        copyOnWrite();
        ClientBidTokenDirInfo.setDsizeBytes((ClientBidTokenDirInfo) this.instance, value);
    }

    public DirInfoBuilder(GeneratedMessageLite lite) {
        super(lite);
    }
}
