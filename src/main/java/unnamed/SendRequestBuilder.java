/*
 * Builds the protocol's SendRequest message. getData reads the payload bytes from the message that
 * the base builder currently holds in instance.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

import io.github.centrifugal.centrifuge.internal.protocol.Protocol;

public final class SendRequestBuilder extends GeneratedMessageLite.Builder implements Protocol.SendRequestOrBuilder {
   /**
    * Building behaviour comes from GeneratedMessageLite.Builder over the given message.
    */
   public SendRequestBuilder(GeneratedMessageLite generatedMessageLite) {
      super(generatedMessageLite);
   }

   @Override
   public ByteString getData() {
      return ((Protocol.SendRequestOrBuilder) instance).getData();
   }
}
