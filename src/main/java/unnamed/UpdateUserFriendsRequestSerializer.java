/*
 * kotlinx.serialization serializer for UpdateFriendsRequest with two required string fields,
 * action at index 0 and user at index 1. One static descriptor drives both directions: serialize
 * writes the two strings in index order inside one structure. deserialize loops over element
 * indexes, records each field it reads in a bit mask and passes that mask to the
 * UpdateFriendsRequest constructor.
 */
package unnamed;

import com.moloco.sdk.internal.ilrd.g;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class UpdateUserFriendsRequestSerializer implements GeneratedSerializer {

  public static final UpdateUserFriendsRequestSerializer instance =
      new UpdateUserFriendsRequestSerializer();
  public static final PluginGeneratedSerialDescriptor descriptor;

  static {
    // instance is declared above this block, so it is already set when passed here; the element
    // count 2 must match the addElement calls below.
    PluginGeneratedSerialDescriptor serialDescriptor =
        new PluginGeneratedSerialDescriptor(
            "com.privonor.lib_login.entity.request.UpdateUserFriendsRequest", instance, 2);
    // false marks each element as required.
    serialDescriptor.addElement("action", false);
    serialDescriptor.addElement("user", false);
    descriptor = serialDescriptor;
  }

  @Override
  public KSerializer[] childSerializers() {
    KSerializer[] serializers = new KSerializer[2];
    StringSerializer string = StringSerializer.INSTANCE;
    // Both elements share the string serializer, in index order.
    serializers[0] = serializers[1] = string;
    return serializers;
  }

  @Override
  public Object deserialize(Decoder decoder) {
    SerialDescriptor serialDescriptor = (SerialDescriptor)descriptor;
    CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
    String user = null;
    String action = null;
    int mask = 0;
    int running = 1;

    while(running != 0) {
      // -1 is the decoder's end marker and stops the loop; indexes may arrive in any order.
      int index = composite.decodeElementIndex(serialDescriptor);
      if (index != -1) {
        if (index != 0) {
          if (index != 1) {
            // Any index other than 0 or 1 goes to g.c, and the method returns null.
            g.c(index);
            return null;
          } else {
            user = composite.decodeStringElement(serialDescriptor, 1);
            // Bit 2 records user and bit 1 records action; a payload holding only action ends with
            // mask 1.
            mask |= 2;
          }
        } else {
          action = composite.decodeStringElement(serialDescriptor, 0);
          mask |= 1;
        }
      } else {
        running = 0;
      }
    }

    composite.endStructure(serialDescriptor);
    // A field never seen stays null, and the mask tells the constructor which fields were present.
    return new UpdateFriendsRequest(mask, action, user);
  }

  @Override
  public SerialDescriptor getDescriptor() {
    return (SerialDescriptor)descriptor;
  }

  @Override
  public void serialize(Encoder encoder, Object value) {
    UpdateFriendsRequest request = (UpdateFriendsRequest)value;
    SerialDescriptor serialDescriptor = (SerialDescriptor)descriptor;
    CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
    composite.encodeStringElement(serialDescriptor, 0, request.action);
    composite.encodeStringElement(serialDescriptor, 1, request.user);
    composite.endStructure(serialDescriptor);
  }

  @Override
  public KSerializer[] typeParametersSerializers() {
    // The type has no type parameters, so the array is empty.
    return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
  }
}
