/*
 * Hands callers the single shared serializer instance for DataEntry values.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class DataEntryCompanion {
    @NotNull
    public final KSerializer<DataEntry> serializer() {
        return DataEntrySerializer.INSTANCE;
    }
}
