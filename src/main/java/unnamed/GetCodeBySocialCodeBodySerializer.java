/*
 * kotlinx.serialization serializer for a request body with a single required string element named
 * code, shared as the INSTANCE singleton together with one static descriptor. Decoding walks
 * element indices until the decoder signals the end, then builds the body from the value it
 * collected plus a bitmask of the fields it saw. Encoding writes the code at element index 0.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class GetCodeBySocialCodeBodySerializer implements GeneratedSerializer {
    public static final GetCodeBySocialCodeBodySerializer INSTANCE;

    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        GetCodeBySocialCodeBodySerializer serializer = new GetCodeBySocialCodeBodySerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.privonor.lib_login.entity.request.GetCodeBySocialCodeBody", serializer, 1);
        // False marks the element as not optional, and the descriptor was sized for exactly one
        // element.
        generated.addElement("code", false);
        descriptor = generated;
    }

    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    public final Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor serialDescriptor = GetCodeBySocialCodeBodySerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        int seenFields = 0;
        String code = null;
        boolean reading = true;

        while (reading) {
            // decodeElementIndex returns -1 once the structure is exhausted. Index 0 is code, and
            // any other index throws UnknownFieldException.
            int index = composite.decodeElementIndex(serialDescriptor);
            if (index != -1) {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                code = composite.decodeStringElement(serialDescriptor, 0);
                // Bit 0 records that code was read. A repeated code keeps the last value and
                // leaves the mask at 1, while an absent code leaves code null and the mask at 0.
                seenFields |= 1;
            } else {
                reading = false;
            }
        }

        composite.endStructure(serialDescriptor);
        // This method never rejects a missing code itself; it only reports it through the mask.
        return new GetCodeBySocialCodeBody(seenFields, code);
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(Encoder encoder, Object value) {
        GetCodeBySocialCodeBody body = (GetCodeBySocialCodeBody)value;
        Intrinsics.checkNotNullParameter(body, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = GetCodeBySocialCodeBodySerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        composite.encodeStringElement(serialDescriptor, 0, body.code);
        composite.endStructure(serialDescriptor);
    }

    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
