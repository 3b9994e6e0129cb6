/*
 * Hands callers the single shared serializer instance for DataRecord values.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class DataRecordCompanion {
    @NotNull
    public final KSerializer<DataRecord> serializer() {
        return DataRecordSerializer.INSTANCE;
    }
}
