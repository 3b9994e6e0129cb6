/*
 * Serializes a crash thread record for the encoders framework as a name, an integer importance and
 * its frames, written in that order after casting the value to CrashThreadData.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class ThreadEncoder implements ObjectEncoder {
    public static final ThreadEncoder INSTANCE = new ThreadEncoder();
    public static final FieldDescriptor NAME_FIELD = FieldDescriptor.of("name");
    public static final FieldDescriptor IMPORTANCE_FIELD = FieldDescriptor.of("importance");
    public static final FieldDescriptor FRAMES_FIELD = FieldDescriptor.of("frames");

    @Override
    public final void a(Object value, Object encoderContext) throws IOException {
        // Anything that is not a CrashThreadData causes a ClassCastException before any field is
        // written.
        CrashThread thread = (CrashThread) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        String name = ((CrashThreadData) thread).name;
        context.a(NAME_FIELD, name);
        CrashThreadData threadData = (CrashThreadData) thread;
        int importance = threadData.importance;
        context.e(IMPORTANCE_FIELD, importance);
        context.a(FRAMES_FIELD, threadData.frames);
    }
}
