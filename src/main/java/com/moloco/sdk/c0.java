/*
 * Builder for the protobuf message d0 with five int setters, each forwarding to a static method of
 * d0 on the builder's instance. Copying before the change keeps the default instance or an already
 * built message from being altered through the builder.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Protobuf builder for the impression counts message {@link d0}; each setter copies the message on write first.
 */
public final class c0 extends GeneratedMessageLite.Builder
        implements BidToken$ClientBidTokenComponents$ImpLvlRevData$ImpCountsOrBuilder {
    public final void h(int value) {
        copyOnWrite();
        d0.d((d0) instance, value);
    }

    public final void i(int value) {
        copyOnWrite();
        d0.h((d0) instance, value);
    }

    public final void j(int value) {
        copyOnWrite();
        d0.i((d0) instance, value);
    }

    public final void k(int value) {
        copyOnWrite();
        d0.j((d0) instance, value);
    }

    public final void l(int value) {
        copyOnWrite();
        d0.k((d0) instance, value);
    }

    /**
     * The base builder starts from the given default d0 instance.
     */
    public c0(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
