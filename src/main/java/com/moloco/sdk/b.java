package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Protobuf builder for the bid token request message {@link c}.
 */
public final class b extends GeneratedMessageLite.Builder implements BidToken$BidTokenRequestV3OrBuilder {
    public b(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
