package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Protobuf builder for the impression level revenue message {@link c1}; each setter copies the message on write first.
 */
public final class b1 extends GeneratedMessageLite.Builder implements IlrdRequest$ImpressionLevelRevenueOrBuilder {
    public final void h(String value) {
        copyOnWrite();
        c1.d((c1) instance, value);
    }

    public final void i(i1 value) {
        copyOnWrite();
        c1.h((c1) instance, value);
    }

    public final void j(String value) {
        copyOnWrite();
        c1.i((c1) instance, value);
    }

    public b1(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
