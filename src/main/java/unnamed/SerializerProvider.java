/*
 * Returns the shared ModelSerializer instance as the serializer for SerializableModel values.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializerProvider {
    @NotNull
    public final KSerializer<SerializableModel> serializer() {
        return ModelSerializer.INSTANCE;
    }
}
