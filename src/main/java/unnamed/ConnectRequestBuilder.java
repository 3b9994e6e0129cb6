/*
 * Builds a connect request message. Each mutator first calls copyOnWrite, so that the builder owns
 * its own message instance before changing it. It then hands that instance to a static helper on
 * ConnectRequestMessage, which does the actual change. Calls can come in any order; the copy has
 * to come before each change, or an already built message could be changed.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

import io.github.centrifugal.centrifuge.internal.protocol.Protocol$ConnectRequestOrBuilder;

/**
 * Builder for the connect request message.
 */
public final class ConnectRequestBuilder extends GeneratedMessageLite.Builder
        implements Protocol$ConnectRequestOrBuilder {

    public final void putData(DataValue value, String str) {
        // Calling getClass on the key and on the value throws NullPointerException when either one
        // is null. This happens before copyOnWrite, so a rejected entry leaves the builder
        // untouched.
        str.getClass();
        value.getClass();
        copyOnWrite();
        ConnectRequestMessage.mutableDataMap((ConnectRequestMessage) this.instance).put(str, value);
    }

    public final void setToken(ByteString byteString) {
        copyOnWrite();
        ConnectRequestMessage.setToken((ConnectRequestMessage) this.instance, byteString);
    }

    public final void clearData() {
        copyOnWrite();
        ConnectRequestMessage.clearData((ConnectRequestMessage) this.instance);
    }

    public final void setName(String str) {
        copyOnWrite();
        ConnectRequestMessage.setName((ConnectRequestMessage) this.instance, str);
    }

    public ConnectRequestBuilder(GeneratedMessageLite builder) {
        super(builder);
    }
}
