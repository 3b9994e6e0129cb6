/*
 * Companion that returns the shared kotlinx.serialization serializer for SerializableModel on
 * every call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializerCompanion {
    @NotNull
    public final KSerializer<SerializableModel> serializer() {
        return SerializableModelSerializer.instance;
    }
}
