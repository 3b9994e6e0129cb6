/*
 * Supplies the KSerializer for Payload, which is always the shared PayloadSerializer instance.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializerHolder2 {
    @NotNull
    public final KSerializer<Payload> serializer() {
        return PayloadSerializer.INSTANCE;
    }
}
