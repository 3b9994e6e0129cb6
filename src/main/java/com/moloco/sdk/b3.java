package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Protobuf builder for the app backgrounding interaction message.
 */
public final class b3 extends GeneratedMessageLite.Builder
        implements UserIntent$UserAdInteractionExt$AppBackgroundingInteractionOrBuilder {
    public b3(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
