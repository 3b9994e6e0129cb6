/*
 * Encodes a log request as a protobuf message with four fields: window, log source metrics, global
 * metrics and app namespace. The static block builds one descriptor per field, each tagged with a
 * Protobuf annotation that carries its field number from 1 to 4. encode writes the request's
 * fields through those descriptors in that order. The singleton INSTANCE holds no state beyond
 * these shared descriptors.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;
import java.util.HashMap;

public final class LogRequestEncoder implements ObjectEncoder {
    public static final LogRequestEncoder INSTANCE = new LogRequestEncoder();
    public static final FieldDescriptor WINDOW_DESCRIPTOR;
    public static final FieldDescriptor LOG_SOURCE_METRICS_DESCRIPTOR;
    public static final FieldDescriptor GLOBAL_METRICS_DESCRIPTOR;
    public static final FieldDescriptor APP_NAMESPACE_DESCRIPTOR;

    @Override
    public final void encode(Object event, Object context) throws IOException {
        LogRequest logRequest = (LogRequest) event;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        // Each add pairs a value with its descriptor, so the protobuf tag comes from the
        // descriptor and not from the order of the calls.
        objectEncoderContext.add(WINDOW_DESCRIPTOR, ((LogRequest) logRequest).window);
        objectEncoderContext.add(LOG_SOURCE_METRICS_DESCRIPTOR, ((LogRequest) logRequest).logSourceMetrics);
        objectEncoderContext.add(GLOBAL_METRICS_DESCRIPTOR, ((LogRequest) logRequest).globalMetrics);
        objectEncoderContext.add(APP_NAMESPACE_DESCRIPTOR, ((LogRequest) logRequest).appNamespace);
    }

    static {
        // Each map holds only the Protobuf annotation with its tag number, so window gets tag 1,
        // and the later fields get 2, 3 and 4.
        HashMap map = MapHelper.singletonHashMap(Protobuf.class, new ProtobufMetadataAnnotation(1));
        WINDOW_DESCRIPTOR = new FieldDescriptor("window", ProtobufMetadataHelper.build(map));
        HashMap map2 = MapHelper.singletonHashMap(Protobuf.class, new ProtobufMetadataAnnotation(2));
        LOG_SOURCE_METRICS_DESCRIPTOR = new FieldDescriptor("logSourceMetrics", ProtobufMetadataHelper.build(map2));
        HashMap map3 = MapHelper.singletonHashMap(Protobuf.class, new ProtobufMetadataAnnotation(3));
        GLOBAL_METRICS_DESCRIPTOR = new FieldDescriptor("globalMetrics", ProtobufMetadataHelper.build(map3));
        HashMap map4 = MapHelper.singletonHashMap(Protobuf.class, new ProtobufMetadataAnnotation(4));
        APP_NAMESPACE_DESCRIPTOR = new FieldDescriptor("appNamespace", ProtobufMetadataHelper.build(map4));
    }
}
