package unnamed;

import com.google.protobuf.GeneratedMessageLite;

import io.github.centrifugal.centrifuge.internal.protocol.Protocol$SendRequestOrBuilder;

public final class SendRequestBuilder extends GeneratedMessageLite.Builder implements Protocol$SendRequestOrBuilder {
   /**
    * Building behaviour comes entirely from GeneratedMessageLite.Builder over the given message.
    */
   public SendRequestBuilder(GeneratedMessageLite generatedMessageLite) {
      super(generatedMessageLite);
   }
}
