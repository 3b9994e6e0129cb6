/*
 * Hands out the shared singleton serializer for SerializedPayload values.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializerHolder
{
  @NotNull
  public final KSerializer<SerializedPayload> serializer()
  {
    return SerializedPayloadSerializer.INSTANCE;
  }
}
