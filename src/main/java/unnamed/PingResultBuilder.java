/*
 * Protobuf-lite builder for the Centrifuge ping result message, wrapping the message instance
 * handed to the superclass.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

import io.github.centrifugal.centrifuge.internal.protocol.Protocol;

public final class PingResultBuilder extends GeneratedMessageLite.Builder implements Protocol.PingResultOrBuilder {
   public PingResultBuilder(GeneratedMessageLite message) {
      super(message);
   }
}
