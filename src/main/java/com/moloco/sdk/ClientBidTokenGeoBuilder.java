/*
 * Protobuf-lite builder for ClientBidTokenGeo that changes its wrapped message through the
 * message's static setter.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

public final class ClientBidTokenGeoBuilder extends GeneratedMessageLite.Builder implements BidToken$ClientBidTokenComponents$GeoOrBuilder {
    public final void setValue(int value) {
        // Copies the wrapped message if it is shared, so messages already built stay unchanged.
        copyOnWrite();
        ClientBidTokenGeo.setValue((ClientBidTokenGeo) this.instance, value);
    }

    public ClientBidTokenGeoBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
