package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class ByteSerializer implements KSerializer {
    public static final ByteSerializer INSTANCE;
    public static final PrimitiveTypeDescriptor descriptor;

    static {
        INSTANCE = new ByteSerializer();
        // The name kotlin.Byte identifies this primitive in its descriptor.
        descriptor = new PrimitiveTypeDescriptor("kotlin.Byte", PrimitiveKinds.BYTE);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        return decoder.E();
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Any Number is accepted and narrowed to a byte; 300 becomes 44.
     */
    @Override
    public final void serialize(Encoder encoder, Object obj) {
        encoder.g(((Number)obj).byteValue());
    }
}
