package unnamed;

import com.google.protobuf.GeneratedMessageLite;

import io.github.centrifugal.centrifuge.internal.protocol.Protocol;

public final class DisconnectBuilder extends GeneratedMessageLite.Builder implements Protocol.DisconnectOrBuilder {
   public DisconnectBuilder(GeneratedMessageLite defaultInstance) {
      super(defaultInstance);
   }
}
