/*
 * Tink key manager for one key type URL and primitive class. newKeyData wraps the given bytes as
 * RAW parameters, parses them through the static instance d.b, creates a key, serializes it back
 * and copies that serialization into KeyData. getPrimitive goes the other way: it wraps the bytes
 * as a RAW key serialization, parses it through d.b and asks the primitive registry for an
 * instance of keyClass. Both paths throw GeneralSecurityException from these calls when the type
 * cannot be handled.
 */
package unnamed;

import com.google.crypto.tink.KeyManager;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.Parser;

import java.security.GeneralSecurityException;

public class TinkKeyManager implements KeyManager {
   public final Parser parser;
   public final String typeUrl;
   public final Class keyClass;
   /**
    * Stamped onto the serialization built in getPrimitive. newKeyData instead copies the material
    * type from the created key.
    */
   public final KeyMaterialType keyMaterialType;

   public TinkKeyManager(String typeUrl, Class keyClass, KeyMaterialType keyMaterialType, Parser parser) {
      this.parser = parser;
      this.typeUrl = typeUrl;
      this.keyClass = keyClass;
      this.keyMaterialType = keyMaterialType;
   }

   @Override
   public final Class getPrimitiveClass() {
      return this.keyClass;
   }

   @Override
   public final KeyDataProto newKeyData(ByteString value) throws GeneralSecurityException {
      // The incoming bytes are taken as serialized parameters and put into a template with this
      // manager's type URL and the RAW prefix.
      KeyTemplateBuilder templateBuilder = KeyTemplateProto.newBuilder();
      templateBuilder.setTypeUrl(this.typeUrl);
      templateBuilder.setValue(value);
      templateBuilder.setOutputPrefixType(OutputPrefixType.RAW);
      KeyTemplateProto template = (KeyTemplateProto) templateBuilder.build();
      // The serialization carries the template and bytes derived from its type URL, with 0 as its
      // first argument.
      ParametersSerialization parametersSerialization =
            new ParametersSerialization(0, template, TinkUtil.toBytesFromPrintableAscii(template.getTypeUrl()));
      com.google.crypto.tink.internal.d registry = com.google.crypto.tink.internal.d.b;
      KeyParameters parameters = registry.b(parametersSerialization);
      // The key is created from the parsed parameters with null as the second argument. The
      // resulting serialization supplies the type URL, value and material type copied below.
      KeySerialization serialization = (KeySerialization) registry.g(KeyCreator.instance.createKey(parameters, null));
      com.google.crypto.tink.shaded.protobuf.p keyDataBuilder = KeyDataProto.newBuilder();
      keyDataBuilder.e();
      KeyDataProto.setTypeUrl((KeyDataProto) keyDataBuilder.b, serialization.typeUrl);
      keyDataBuilder.e();
      KeyDataProto.setValue((KeyDataProto) keyDataBuilder.b, serialization.value);
      KeyMaterialType materialType = serialization.keyMaterialType;
      keyDataBuilder.e();
      KeyDataProto.setKeyMaterialType((KeyDataProto) keyDataBuilder.b, materialType);
      return (KeyDataProto) keyDataBuilder.a();
   }

   @Override
   public final String getKeyType() {
      return this.typeUrl;
   }

   @Override
   public final Object getPrimitive(ByteString value) throws GeneralSecurityException {
      // The value is wrapped as a RAW serialization with this manager's type URL, its stored
      // material type and a null final argument.
      OutputPrefixType prefixType = OutputPrefixType.RAW;
      KeySerialization serialization = KeySerialization.create(this.typeUrl, value, this.keyMaterialType, prefixType, null);
      ParsedKey key = com.google.crypto.tink.internal.d.b.a(serialization);
      PrimitiveRegistryHolder holder = PrimitiveRegistryHolder.instance;
      Class primitiveClass = this.keyClass;
      // The registry is fetched from the holder on each call, and whatever it builds for the
      // parsed key as keyClass is returned.
      return ((com.google.crypto.tink.internal.e) holder.registry.get()).a(key, primitiveClass);
   }
}
