/*
 * Each getter casts the message held in the generated base's instance field to the client info
 * read interface and returns that field from it, so reads show whatever has been set on the
 * message under construction. User and client come in two forms, a decoded String and a raw
 * ByteString, while connection and channel info come back only as bytes.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

import io.github.centrifugal.centrifuge.internal.protocol.Protocol;

/**
 * Builder for the client info message; behavior comes from the generated base; its getters read the message being built.
 */
public final class ClientInfoBuilder extends GeneratedMessageLite.Builder implements Protocol.ClientInfoOrBuilder {
    public ClientInfoBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }

    @Override
    public String getUser() {
        return ((Protocol.ClientInfoOrBuilder) instance).getUser();
    }

    @Override
    public ByteString getUserBytes() {
        return ((Protocol.ClientInfoOrBuilder) instance).getUserBytes();
    }

    @Override
    public String getClient() {
        return ((Protocol.ClientInfoOrBuilder) instance).getClient();
    }

    @Override
    public ByteString getClientBytes() {
        return ((Protocol.ClientInfoOrBuilder) instance).getClientBytes();
    }

    @Override
    public ByteString getConnInfo() {
        return ((Protocol.ClientInfoOrBuilder) instance).getConnInfo();
    }

    @Override
    public ByteString getChanInfo() {
        return ((Protocol.ClientInfoOrBuilder) instance).getChanInfo();
    }
}
