/*
 * Encodes a MessagingClientEventHolder by writing its data object as the single field
 * messagingClientEvent. The static block creates the shared instance and that field's descriptor.
 * The descriptor's annotation map is a copy of the map holding a Protobuf annotation built with 1.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;
import java.util.HashMap;

public final class MessagingClientEventEncoder implements ObjectEncoder {
   public static final MessagingClientEventEncoder instance;
   public static final EncoderField messagingClientEvent;

   /**
    * Both arguments are cast without checks, so any other types throw ClassCastException.
    */
   public void a(Object mayBeNull, Object mayBeNull1) throws IOException {
      MessagingClientEventHolder event = (MessagingClientEventHolder)mayBeNull;
      ObjectEncoderContext context = (ObjectEncoderContext)mayBeNull1;
      MessagingClientEventData data = event.data;
      context.a(messagingClientEvent, data);
   }

   static {
      MessagingClientEventEncoder encoder = new MessagingClientEventEncoder();
      instance = encoder;
      HashMap map = ProtoUtils.buildMap(Protobuf.class, new ProtobufAnnotation(1));
      messagingClientEvent = new EncoderField("messagingClientEvent", MapUtils.copyOf(map));
   }
}
