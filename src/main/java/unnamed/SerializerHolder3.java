/*
 * Supplies the KSerializer for SerializableModel by returning the shared
 * SerializableModelSerializer.INSTANCE, so every call yields the same object.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializerHolder3 {
   @NotNull
   public final KSerializer<SerializableModel> serializer() {
      return SerializableModelSerializer.INSTANCE;
   }
}
