/*
 * Encodes one stack frame for the Firebase encoders by writing its pc, symbol, file, offset and
 * importance fields, in that order, to the given context.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class StackFrameEncoder implements ObjectEncoder {
    /**
     * One shared instance is enough because the encoder keeps no state between calls.
     */
    public static final StackFrameEncoder INSTANCE = new StackFrameEncoder();
    public static final FieldDescriptor PC = FieldDescriptor.of("pc");
    public static final FieldDescriptor SYMBOL = FieldDescriptor.of("symbol");
    public static final FieldDescriptor FILE = FieldDescriptor.of("file");
    public static final FieldDescriptor OFFSET = FieldDescriptor.of("offset");
    public static final FieldDescriptor IMPORTANCE = FieldDescriptor.of("importance");

    @Override
    public final void a(Object value, Object context) throws IOException {
        // value must be a StackFrameData, or the cast throws ClassCastException; pc and offset go
        // through g, symbol and file through a, and importance through e.
        StackFrame stackFrame = (StackFrame) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        objectEncoderContext.g(PC, ((StackFrameData) stackFrame).pc);
        objectEncoderContext.a(SYMBOL, ((StackFrameData) stackFrame).symbol);
        objectEncoderContext.a(FILE, ((StackFrameData) stackFrame).file);
        objectEncoderContext.g(OFFSET, ((StackFrameData) stackFrame).offset);
        objectEncoderContext.e(IMPORTANCE, ((StackFrameData) stackFrame).importance);
    }
}
