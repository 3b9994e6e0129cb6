package unnamed;

import com.google.protobuf.GeneratedMessageLite;

import io.github.centrifugal.centrifuge.internal.protocol.Protocol$ClientInfoOrBuilder;

/**
 * Builder for the client info message; behavior comes entirely from the generated base.
 */
public final class ClientInfoBuilder extends GeneratedMessageLite.Builder implements Protocol$ClientInfoOrBuilder {
    public ClientInfoBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
