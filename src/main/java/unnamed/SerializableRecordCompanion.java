/*
 * Returns the single SerializableRecordSerializer instance as the KSerializer for
 * SerializableRecord.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializableRecordCompanion {
    @NotNull
    public final KSerializer<SerializableRecord> serializer() {
        return SerializableRecordSerializer.INSTANCE;
    }
}
