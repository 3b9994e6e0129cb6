/*
 * Maps MAC variants to output prefix types and back, one to one, for TINK, CRUNCHY, RAW and
 * LEGACY. Any other value is rejected with an error. The static block registers parameter and key
 * encoders and decoders for the AES-CMAC key type URL.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class OutputPrefixConverter {
   public static final ParametersEncoder aesCmacKeyManager;
   public static final ParametersDecoder aesCmacPrimitiveSet;
   public static final KeyEncoder aesCmacKeyset;
   public static final KeyDecoder aesCmacKeyProto;

   public OutputPrefixConverter() {
   }

   /**
    * Uses identity comparison against the four known variants. Any other variant, including null,
    * is passed to ValueErrors.raise, and null is returned only if that call comes back.
    */
   public static OutputPrefix variantToPrefixType(MacVariant variant) {
      if (MacVariant.TINK == variant) {
         return OutputPrefix.TINK;
      } else if (MacVariant.CRUNCHY == variant) {
         return OutputPrefix.CRUNCHY;
      } else if (MacVariant.RAW == variant) {
         return OutputPrefix.RAW;
      } else if (MacVariant.LEGACY == variant) {
         return OutputPrefix.LEGACY;
      } else {
         ValueErrors.raise(variant, "Unable to serialize variant: ");
         return null;
      }
   }

   /**
    * The inverse mapping, for use when parsing. Any other prefix type throws
    * GeneralSecurityException with the type's number. A null type throws NullPointerException at
    * the switch.
    */
   public static MacVariant prefixTypeToVariant(OutputPrefix type) throws GeneralSecurityException {
      switch (type) {
         case TINK -> {
            return MacVariant.TINK;
         }
         case LEGACY -> {
            return MacVariant.LEGACY;
         }
         case RAW -> {
            return MacVariant.RAW;
         }
         case CRUNCHY -> {
            return MacVariant.CRUNCHY;
         }
         default -> throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + type.getNumber());
      }
   }

   static {
      // The two decoders share the one type URL value. The encoders are keyed by the
      // CmacParameters and CmacKey classes, with ErrorHandler kinds 9 to 12 doing the work.
      ByteSequence typeUrl = TypeUrls.toBytes("type.googleapis.com/google.crypto.tink.AesCmacKey");
      aesCmacKeyManager = new ParametersEncoder(CmacParameters.class, new ErrorHandler(9));
      aesCmacPrimitiveSet = new ParametersDecoder(typeUrl, new ErrorHandler(10));
      aesCmacKeyset = new KeyEncoder(CmacKey.class, new ErrorHandler(11));
      aesCmacKeyProto = new KeyDecoder(typeUrl, new ErrorHandler(12));
   }
}
