/*
 * Firebase object encoder that writes a log event's key and value under fields named "key" and
 * "value", using descriptors created once and a shared INSTANCE.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class KeyValueEncoder implements ObjectEncoder {
    public static final KeyValueEncoder INSTANCE = new KeyValueEncoder();
    public static final FieldDescriptor KEY_DESCRIPTOR = FieldDescriptor.of("key");
    public static final FieldDescriptor VALUE_DESCRIPTOR = FieldDescriptor.of("value");

    @Override
    public final void a(Object event, Object context) throws IOException {
        LogEvent logEvent = (LogEvent) event;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        // The event is cast to ClientInfo, so it must be one; the key is written before the value.
        objectEncoderContext.a(KEY_DESCRIPTOR, ((ClientInfo) logEvent).key);
        objectEncoderContext.a(VALUE_DESCRIPTOR, ((ClientInfo) logEvent).value);
    }
}
