/*
 * A no-argument function whose result is chosen by kind, computed from a plugin-generated serial
 * descriptor. Kind 0 builds a hash from the descriptor and the descriptor array held lazily in its
 * field j. Kind 1 returns the generated serializer's child serializers, or an empty array. Any
 * other kind collects the descriptors of the type-parameter serializers into an array.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class GeneratedDescriptorLambda extends ArityFunction implements Function0 {
    public final int kind;
    public final PluginGeneratedSerialDescriptor descriptor;

    public GeneratedDescriptorLambda(PluginGeneratedSerialDescriptor descriptor, int kind) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.kind = kind;
        this.descriptor = descriptor;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                PluginGeneratedSerialDescriptor descriptor = this.descriptor;
                // getValue forces the lazy field the first time it is read.
                return TypefaceReceiver.computeHashCode(descriptor, (SerialDescriptor[]) ((Lazy) descriptor.j).getValue());
            }
            case 1: {
                GeneratedSerializer generatedSerializer = this.descriptor.b;
                KSerializer[] serializers;
                // Falls back to the empty array when there is no generated serializer or it
                // returns null.
                if (generatedSerializer == null || (serializers = generatedSerializer.childSerializers()) == null) {
                    serializers = EmptySerializers.EMPTY;
                }

                return serializers;
            }
            default: {
                ArrayList descriptors;
                GeneratedSerializer generatedSerializer = this.descriptor.b;
                KSerializer[] typeSerializers;
                if (generatedSerializer != null && (typeSerializers = generatedSerializer.typeParametersSerializers()) != null) {
                    descriptors = new ArrayList(typeSerializers.length);
                    for (KSerializer serializer : typeSerializers) {
                        descriptors.add(serializer.getDescriptor());
                    }
                } else {
                    // With no serializer or a null result, null is what goes to toDescriptorArray.
                    descriptors = null;
                }
                return ReflectiveLogger.toDescriptorArray(descriptors);
            }
        }
    }
}
