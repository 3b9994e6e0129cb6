/*
 * A key message with an int version as field 1 and key bytes as field 3. One default instance is
 * created when the class loads, and parseFrom, parser and newBuilder each call through it. g
 * answers numbered requests for the schema, new instances, builders, the default instance and a
 * lazily made parser.
 */
package unnamed;

import com.google.crypto.tink.proto.XChaCha20Poly1305KeyOrBuilder;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.Parser;
import com.google.crypto.tink.shaded.protobuf.f;
import com.google.crypto.tink.shaded.protobuf.f0;
import com.google.crypto.tink.shaded.protobuf.q;

public final class XChaCha20Poly1305Key extends q implements XChaCha20Poly1305KeyOrBuilder {
   private static final XChaCha20Poly1305Key DEFAULT_INSTANCE;
   public static final int KEY_VALUE_FIELD_NUMBER = 3;
   private static volatile Parser<XChaCha20Poly1305Key> PARSER;
   public static final int VERSION_FIELD_NUMBER = 1;
   private int version_;
   private f keyValue_;

   static {
      XChaCha20Poly1305Key instance = new XChaCha20Poly1305Key();
      DEFAULT_INSTANCE = instance;
      q.t(XChaCha20Poly1305Key.class, instance);
   }

   public XChaCha20Poly1305Key() {
      // keyValue_ starts at the static f.b, so a fresh instance returns that value from
      // getKeyValue rather than null.
      this.keyValue_ = f.b;
   }

   public static XChaCha20Poly1305Key parseFrom(f data, ProtoExtensionRegistry registry) throws InvalidProtocolBufferException {
      return (XChaCha20Poly1305Key) q.q(DEFAULT_INSTANCE, data, registry);
   }

   public static Parser parser() {
      return DEFAULT_INSTANCE.j();
   }

   /**
    * Changes the given message in place rather than producing a new one, so every holder of that
    * reference sees the new key bytes.
    */
   public static void setKeyValue(XChaCha20Poly1305Key key, LiteralBytes keyValue) {
      key.keyValue_ = keyValue;
   }

   public static XChaCha20Poly1305KeyBuilder newBuilder() {
      return (XChaCha20Poly1305KeyBuilder) DEFAULT_INSTANCE.f();
   }

   @Override
   public final Object g(int method) {
      switch (ConstraintTypes.methodKind(method)) {
         case 0:
            return (byte)1;
         case 1:
         default:
            // Kind 1 and any unlisted kind throw NullPointerException, because throw null raises
            // one.
            throw null;
         case 2:
            // The strings spell the two private field names in field-number order and must be
            // updated whenever a field is renamed.
            Object[] fieldNames = new Object[]{"version_", "keyValue_"};
            return new f0(DEFAULT_INSTANCE, "", fieldNames);
         case 3:
            return new XChaCha20Poly1305Key();
         case 4:
            return new XChaCha20Poly1305KeyBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            // The volatile PARSER is read again under the class lock only while it is null. This
            // keeps two threads from each installing a parser.
            Parser<XChaCha20Poly1305Key> parser = PARSER;
            if (parser == null) {
               Parser newParser;
               synchronized (XChaCha20Poly1305Key.class) {
                  newParser = PARSER;
                  if (newParser == null) {
                     newParser = new TinkProtoParser();
                     PARSER = newParser;
                  }
               }
               return newParser;
            }
            return parser;
      }
   }

   public final f getKeyValue() {
      return this.keyValue_;
   }

   public final int getVersion() {
      return this.version_;
   }
}
