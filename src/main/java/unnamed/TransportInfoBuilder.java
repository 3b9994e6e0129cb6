/*
 * Protobuf lite builder for TransportInfo that passes the given message to the generated base
 * builder and adds nothing else.
 */
package unnamed;

import com.google.firebase.perf.v1.TransportInfoOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class TransportInfoBuilder extends GeneratedMessageLite.Builder implements TransportInfoOrBuilder {
    public TransportInfoBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
