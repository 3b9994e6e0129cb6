package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Protobuf builder for the impression level revenue data message {@link e0}; each setter copies the message on write first.
 */
public final class b0 extends GeneratedMessageLite.Builder
        implements BidToken$ClientBidTokenComponents$ImpLvlRevDataOrBuilder {
    public final void h(d0 value) {
        copyOnWrite();
        e0.d((e0) instance, value);
    }

    public final void i(long value) {
        copyOnWrite();
        e0.h((e0) instance, value);
    }

    public final void j(String value) {
        copyOnWrite();
        e0.i((e0) instance, value);
    }

    public final void k(long value) {
        copyOnWrite();
        e0.j((e0) instance, value);
    }

    public b0(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
