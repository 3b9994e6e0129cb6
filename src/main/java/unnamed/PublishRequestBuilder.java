/*
 * Builder for the protobuf-lite message that implements Protocol$PublishRequestOrBuilder; it only
 * passes the given default message to the superclass.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

import io.github.centrifugal.centrifuge.internal.protocol.Protocol$PublishRequestOrBuilder;

public final class PublishRequestBuilder extends GeneratedMessageLite.Builder implements Protocol$PublishRequestOrBuilder {

    public PublishRequestBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
