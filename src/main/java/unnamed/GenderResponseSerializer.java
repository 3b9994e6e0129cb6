/*
 * kotlinx.serialization serializer for the Gender enum. It encodes each constant as its ordinal
 * within a four-name enum descriptor and decodes the index back through Gender.values().
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.EnumDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class GenderResponseSerializer implements GeneratedSerializer {
   public static final GenderResponseSerializer INSTANCE = new GenderResponseSerializer();
   public static final EnumDescriptor descriptor;

   static {
      // The element names are in the order f, m, other, prefer not to answer. Index i here must
      // match Gender's ordinal i, or values would encode under the wrong name.
      EnumDescriptor enumDescriptor = com.moloco.sdk.internal.ortb.model.t.b("com.privonor.lib_login.entity.response.GenderResponse",
              4, "f", false);
      enumDescriptor.addElement("m", false);
      enumDescriptor.addElement("other", false);
      enumDescriptor.addElement("prefer not to answer", false);
      descriptor = enumDescriptor;
   }

   @Override
   public final KSerializer[] childSerializers() {
      // An enum has no child element serializers, so the array is empty.
      return new KSerializer[0];
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      // Decoding the name "other" yields index 2, and so returns Gender.values()[2].
      return Gender.values()[decoder.decodeEnum(descriptor)];
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      Gender gender = (Gender)value;
      NullChecks.checkNotNull(gender, "value");
      int ordinal = gender.ordinal();
      encoder.encodeEnum(descriptor, ordinal);
   }

   @Override
   public final KSerializer[] typeParametersSerializers() {
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }
}
