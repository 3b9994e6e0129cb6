/*
 * Serializes a byte as a kotlinx.serialization primitive through one shared INSTANCE whose
 * descriptor names the kind kotlin.Byte. Encoding takes any Number and narrows it with byteValue,
 * and decoding returns the boxed byte read from the decoder.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

public final class ByteSerializer implements KSerializer {
    public static final ByteSerializer INSTANCE;
    public static final PrimitiveSerialDescriptor descriptor;

    static {
        INSTANCE = new ByteSerializer();
        descriptor = new PrimitiveSerialDescriptor("kotlin.Byte", PrimitiveKind.BYTE.INSTANCE);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        return decoder.decodeByte();
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // A Number outside the byte range is narrowed by dropping high bits, for example 300 is
        // written as 44; a non-Number argument fails the cast.
        encoder.encodeByte(((Number)obj).byteValue());
    }
}
