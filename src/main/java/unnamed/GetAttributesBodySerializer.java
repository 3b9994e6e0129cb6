/*
 * Converts `GetAttributesBody` with kotlinx.serialization to and from a structure of three
 * elements: a list of string keys, a nullable int publisher project id and a nullable string user
 * id. The static block creates the one shared instance and the descriptor that every method uses.
 * `serialize` writes the three elements in index order. `deserialize` accepts them in whatever
 * order the decoder reports, records which ones arrived in a bit mask, and hands the mask and the
 * values to the `GetAttributesBody` constructor.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class GetAttributesBodySerializer implements GeneratedSerializer {
   public static final GetAttributesBodySerializer INSTANCE;
   public static final PluginGeneratedSerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      StringSerializer stringSerializer;
      return new KSerializer[]{new ArrayListSerializer(stringSerializer = StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(stringSerializer)};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
      CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
      // Each value starts as null, so an element missing from the input stays null and its mask
      // bit stays clear.
      Object keys = null;
      boolean reading = true;
      Object publisherProjectId = null;
      Object userId = null;
      // bit mask of the fields that were read
      int readMask = 0;

      Object value;
      while(reading) {
         // A return of -1 ends the loop. Any other value names the element to decode next.
         int index = compositeDecoder.decodeElementIndex(serialDescriptor);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     // An index outside 0 to 2 is rejected with `UnknownFieldException`.
                     throw new UnknownFieldException(index);
                  }

                  // The earlier value is passed in, so an element that appears twice is decoded
                  // again with what was read before.
                  value = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, userId);
                  // Example: input holding keys and user_id but no publisher_project_id leaves
                  // `readMask` at 1 | 4 = 5, with bit 2 clear.
                  readMask |= 4;
                  userId = value;
               } else {
                  value = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, IntSerializer.INSTANCE, publisherProjectId);
                  readMask |= 2;
                  publisherProjectId = value;
               }
            } else {
               value = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, new ArrayListSerializer(StringSerializer.INSTANCE), keys);
               readMask |= 1;
               keys = value;
            }
         } else {
            reading = false;
         }
      }

      // The structure is closed only after the decoder has reported that no elements remain.
      compositeDecoder.endStructure(serialDescriptor);
      // The casts rely on the serializers above having produced a `List`, an `Integer` and a
      // `String`. A null value passes through unchanged.
      return new GetAttributesBody(readMask, (List)keys, (Integer)publisherProjectId, (String)userId);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object object) {
      // Any object that is not a `GetAttributesBody` throws `ClassCastException`, and null fails
      // the check named "value".
      GetAttributesBody body = (GetAttributesBody)object;
      Intrinsics.checkNotNullParameter(body, "value");
      PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
      CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
      // All three elements are written on every call, in the order 0, 1, 2. Null ids go through
      // the nullable encoders rather than being skipped.
      compositeEncoder.encodeSerializableElement(serialDescriptor, 0, new ArrayListSerializer(StringSerializer.INSTANCE), body.keys);
      compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, IntSerializer.INSTANCE, body.publisherProjectId);
      compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, body.userId);
      compositeEncoder.endStructure(serialDescriptor);
   }

   @Override
   public final KSerializer[] typeParametersSerializers() {
      // The type has no type parameters, so the shared empty array is returned.
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }

   static {
      GetAttributesBodySerializer serializer = new GetAttributesBodySerializer();
      INSTANCE = serializer;
      // The element count of 3 must equal the number of `addElement` calls below, or the indexes
      // used elsewhere will not line up.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.privonor.lib_login.entity.request.GetAttributesBody", serializer, 3);
      // The false argument marks each element as not optional.
      serialDescriptor.addElement("keys", false);
      serialDescriptor.addElement("publisher_project_id", false);
      serialDescriptor.addElement("user_id", false);
      descriptor = serialDescriptor;
   }
}
