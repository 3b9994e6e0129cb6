package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Protobuf builder for the SDK init response ILRD config message.
 */
public final class a2 extends GeneratedMessageLite.Builder implements Init$SDKInitResponse$ILRDConfigOrBuilder {
    public a2(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
