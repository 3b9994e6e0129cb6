/*
 * Serializer for a group record with four non-optional elements in fixed index order: int id,
 * boolean is_default, boolean is_deletable and string name. The static descriptor,
 * childSerializers, deserialize and serialize all rely on the same 0–3 ordering, so adding or
 * moving a field has to be done in all four places together. deserialize accepts elements in
 * whatever order the decoder reports them and tracks which ones arrived in a bitmask. serialize
 * writes all four in index order.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class GroupInfoSerializer implements GeneratedSerializer {
  public static final PluginGeneratedSerialDescriptor descriptor;

  /**
   * This must stay above the static block. Static initializers run top to bottom, so INSTANCE is
   * already set when the descriptor is built with it as owner.
   */
  public static final GroupInfoSerializer INSTANCE = new GroupInfoSerializer();

  static {
    PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor =
        new PluginGeneratedSerialDescriptor("com.privonor.lib_login.entity.response.GroupInfo", INSTANCE, 4);
    // The false argument marks the element as not optional.
    pluginGeneratedSerialDescriptor.addElement("id", false);
    pluginGeneratedSerialDescriptor.addElement("is_default", false);
    pluginGeneratedSerialDescriptor.addElement("is_deletable", false);
    pluginGeneratedSerialDescriptor.addElement("name", false);
    descriptor = pluginGeneratedSerialDescriptor;
  }

  @Override
  public final KSerializer[] childSerializers() {
    KSerializer[] serializerArr = new KSerializer[4];
    serializerArr[0] = IntSerializer.INSTANCE;
    BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
    serializerArr[1] = booleanSerializer;
    serializerArr[2] = booleanSerializer;
    serializerArr[3] = StringSerializer.INSTANCE;
    return serializerArr;
  }

  @Override
  public final Object deserialize(Decoder decoder) {
    PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
    CompositeDecoder composite = decoder.beginStructure(pluginGeneratedSerialDescriptor);
    String name = null;
    boolean isDefault = false;
    boolean isDeletable = false;
    int id = 0;
    // One bit per element read: id 1, is_default 2, is_deletable 4, name 8. For example, input
    // carrying only id and name ends with 9.
    int seenFields = 0;
    while (true) {
      int index = composite.decodeElementIndex(pluginGeneratedSerialDescriptor);
      // -1 is the decoder's signal that no elements remain.
      if (index != -1) {
        if (index == 0) {
          id = composite.decodeIntElement(pluginGeneratedSerialDescriptor, 0);
          seenFields |= 1;
        } else if (index == 1) {
          isDefault = composite.decodeBooleanElement(pluginGeneratedSerialDescriptor, 1);
          seenFields |= 2;
        } else if (index == 2) {
          isDeletable = composite.decodeBooleanElement(pluginGeneratedSerialDescriptor, 2);
          seenFields |= 4;
        } else if (index != 3) {
          com.moloco.sdk.internal.ilrd.g.c(index);
          return null;
        } else {
          name = composite.decodeStringElement(pluginGeneratedSerialDescriptor, 3);
          seenFields |= 8;
        }
      } else {
        composite.endStructure(pluginGeneratedSerialDescriptor);
        // Elements that were never read keep their defaults (id 0, false flags, null name), and
        // the mask is passed to the constructor along with them.
        return new GroupInfoEntity(name, seenFields, id, isDefault, isDeletable);
      }
    }
  }

  @Override
  public final SerialDescriptor getDescriptor() {
    return descriptor;
  }

  @Override
  public final void serialize(Encoder encoder, Object obj) {
    GroupInfoEntity value = (GroupInfoEntity) obj;

    // getClass() acts as a null check before anything is written.
    value.getClass();

    PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
    CompositeEncoder composite = encoder.beginStructure(pluginGeneratedSerialDescriptor);
    composite.encodeIntElement(pluginGeneratedSerialDescriptor, 0, value.id);
    composite.encodeBooleanElement(pluginGeneratedSerialDescriptor, 1, value.isDefault);
    composite.encodeBooleanElement(pluginGeneratedSerialDescriptor, 2, value.isDeletable);
    composite.encodeStringElement(pluginGeneratedSerialDescriptor, 3, value.name);
    composite.endStructure(pluginGeneratedSerialDescriptor);
  }

  @Override
  public final KSerializer[] typeParametersSerializers() {
    return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
  }
}
