/*
 * Builder for the protobuf-lite message that implements Protocol$SubscribeOrBuilder; it only
 * passes the given default message to the superclass.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

import io.github.centrifugal.centrifuge.internal.protocol.Protocol$SubscribeOrBuilder;

public final class SubscribeRequestBuilder extends GeneratedMessageLite.Builder implements Protocol$SubscribeOrBuilder {

    public SubscribeRequestBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
