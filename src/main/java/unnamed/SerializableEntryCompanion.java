/*
 * Returns the single SerializableEntrySerializer instance as the KSerializer for
 * SerializableEntry.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializableEntryCompanion {
    @NotNull
    public final KSerializer<SerializableEntry> serializer() {
        return SerializableEntrySerializer.INSTANCE;
    }
}
