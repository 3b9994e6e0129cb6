/*
 * A protobuf-lite builder for a Disconnect message whose getters read the code, reason text,
 * reason bytes and reconnect flag from the message instance being built.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

import io.github.centrifugal.centrifuge.internal.protocol.Protocol;

public final class DisconnectBuilder extends GeneratedMessageLite.Builder implements Protocol.DisconnectOrBuilder {
   public DisconnectBuilder(GeneratedMessageLite defaultInstance) {
      super(defaultInstance);
   }

   @Override
   public int getCode() {
      // Each getter casts the inherited instance field and reads from it, so it reports the
      // builder's current values rather than a snapshot.
      return ((Protocol.DisconnectOrBuilder) instance).getCode();
   }

   @Override
   public String getReason() {
      return ((Protocol.DisconnectOrBuilder) instance).getReason();
   }

   @Override
   public ByteString getReasonBytes() {
      return ((Protocol.DisconnectOrBuilder) instance).getReasonBytes();
   }

   @Override
   public boolean getReconnect() {
      return ((Protocol.DisconnectOrBuilder) instance).getReconnect();
   }
}
