/*
 * Encodes a crash event by writing five named fields to the encoder context, in the order threads,
 * exception, appExitInfo, signal and binaries. The field descriptors are shared static constants,
 * and the single INSTANCE keeps no per-event state.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class CrashEventEncoder implements ObjectEncoder {
    public static final CrashEventEncoder INSTANCE = new CrashEventEncoder();
    public static final FieldDescriptor threadsField = FieldDescriptor.of("threads");
    public static final FieldDescriptor exceptionField = FieldDescriptor.of("exception");
    public static final FieldDescriptor appExitInfoField = FieldDescriptor.of("appExitInfo");
    public static final FieldDescriptor signalField = FieldDescriptor.of("signal");
    public static final FieldDescriptor binariesField = FieldDescriptor.of("binaries");

    /**
     * The value is cast through CrashEventBase down to CrashEventImpl, so any other subtype fails
     * with ClassCastException. Each field is passed with its matching descriptor, in declaration
     * order.
     */
    @Override // com.google.firebase.encoders.Encoder
    public final void a(Object value, Object context) throws IOException {
        CrashEventBase crashEventBase = (CrashEventBase) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        CrashEventImpl crashEventImpl = (CrashEventImpl) crashEventBase;
        objectEncoderContext.a(threadsField, crashEventImpl.threads);
        objectEncoderContext.a(exceptionField, crashEventImpl.exception);
        objectEncoderContext.a(appExitInfoField, crashEventImpl.appExitInfo);
        objectEncoderContext.a(signalField, crashEventImpl.signal);
        objectEncoderContext.a(binariesField, crashEventImpl.binaries);
    }
}
