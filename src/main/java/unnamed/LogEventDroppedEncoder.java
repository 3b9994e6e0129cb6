/*
 * Encodes a dropped-events record into two protobuf fields: the count under tag 1 and the reason
 * under tag 3.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;
import java.util.HashMap;

public final class LogEventDroppedEncoder implements ObjectEncoder {
    public static final LogEventDroppedEncoder INSTANCE = new LogEventDroppedEncoder();
    public static final FieldDescriptor EVENTS_DROPPED_COUNT_DESCRIPTOR;
    public static final FieldDescriptor REASON_DESCRIPTOR;

    @Override // com.google.firebase.encoders.ObjectEncoder
    public final void a(Object object, Object obj) throws IOException {
        TimedValue event = (TimedValue) object;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj;
        // The timestamp field of the TimedValue is written as the dropped count.
        long droppedCount = event.timestamp;
        objectEncoderContext.g(EVENTS_DROPPED_COUNT_DESCRIPTOR, droppedCount);
        objectEncoderContext.a(REASON_DESCRIPTOR, event.data);
    }

    static {
        // Each descriptor carries a Protobuf annotation with its tag, made read-only before use.
        HashMap hashMap = ProtoUtils.annotationMap(Protobuf.class, new ProtobufTag(1));
        EVENTS_DROPPED_COUNT_DESCRIPTOR = new FieldDescriptor("eventsDroppedCount", ProtoDescriptors.readOnlyCopy(hashMap));
        HashMap hashMap2 = ProtoUtils.annotationMap(Protobuf.class, new ProtobufTag(3));
        REASON_DESCRIPTOR = new FieldDescriptor("reason", ProtoDescriptors.readOnlyCopy(hashMap2));
    }
}
