/*
 * Exposes the KSerializer for SerializableItem by returning the shared Serializers.INSTANCE on
 * every call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializerHolder4 {
    @NotNull
    public final KSerializer<SerializableItem> serializer() {
        return Serializers.INSTANCE;
    }
}
