package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Serializer for group info with four required fields, id, is_default, is_deletable and name, in
 * that index order.
 */
public final class GroupInfoSerializer implements GeneratedSerializer {
  public static final PluginGeneratedSerialDescriptor descriptor;

  public static final GroupInfoSerializer INSTANCE = new GroupInfoSerializer();

  static {
    // The element count of 4 and this index order must match childSerializers, deserialize and
    // serialize.
    PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor =
        new PluginGeneratedSerialDescriptor("com.privonor.lib_login.entity.response.GroupInfo", INSTANCE, 4);
    pluginGeneratedSerialDescriptor.j("id", false);
    pluginGeneratedSerialDescriptor.j("is_default", false);
    pluginGeneratedSerialDescriptor.j("is_deletable", false);
    pluginGeneratedSerialDescriptor.j("name", false);
    descriptor = pluginGeneratedSerialDescriptor;
  }

  @Override
  public final KSerializer[] childSerializers() {
    KSerializer[] serializerArr = new KSerializer[4];
    serializerArr[0] = IntValueSerializer.INSTANCE;
    BooleanValueSerializer booleanSerializer = BooleanValueSerializer.INSTANCE;
    serializerArr[1] = booleanSerializer;
    serializerArr[2] = booleanSerializer;
    serializerArr[3] = StringValueSerializer.INSTANCE;
    return serializerArr;
  }

  @Override
  public final Object deserialize(Decoder decoder) {
    PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
    CompositeDecoder composite = decoder.b(pluginGeneratedSerialDescriptor);
    String name = null;
    boolean isDefault = false;
    boolean isDeletable = false;
    int id = 0;
    // Bit mask of the fields read: id 1, is_default 2, is_deletable 4, name 8. All four present
    // gives 15.
    int seenFields = 0;
    while (true) {
      int index = composite.p(pluginGeneratedSerialDescriptor);
      // Index -1 ends the loop. Fields may arrive in any order, and a missing one keeps its
      // default of 0, false or null.
      if (index != -1) {
        if (index == 0) {
          id = composite.l(pluginGeneratedSerialDescriptor, 0);
          seenFields |= 1;
        } else if (index == 1) {
          isDefault = composite.C(pluginGeneratedSerialDescriptor, 1);
          seenFields |= 2;
        } else if (index == 2) {
          isDeletable = composite.C(pluginGeneratedSerialDescriptor, 2);
          seenFields |= 4;
        } else if (index != 3) {
          com.moloco.sdk.internal.ilrd.g.c(index);
          return null;
        } else {
          name = composite.n(pluginGeneratedSerialDescriptor, 3);
          seenFields |= 8;
        }
      } else {
        composite.c(pluginGeneratedSerialDescriptor);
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

    // Throws NullPointerException for a null value before anything is written.
    value.getClass();

    PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
    CompositeEncoder composite = encoder.b(pluginGeneratedSerialDescriptor);
    composite.v(0, value.id, pluginGeneratedSerialDescriptor);
    composite.y(pluginGeneratedSerialDescriptor, 1, value.isDefault);
    composite.y(pluginGeneratedSerialDescriptor, 2, value.isDeletable);
    composite.z(pluginGeneratedSerialDescriptor, 3, value.name);
    composite.c(pluginGeneratedSerialDescriptor);
  }

  @Override
  public final KSerializer[] typeParametersSerializers() {
    return AppUtils2.serializers;
  }
}
