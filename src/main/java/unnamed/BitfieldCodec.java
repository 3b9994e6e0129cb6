/*
 * Converts between strings of '1' characters and Bitfield objects, using 1-based bit positions in
 * both directions. parse sets bit n when character n-1 is '1', and toBinaryString writes one
 * character per position through BitCharacters.charFor.
 */
package unnamed;

public final class BitfieldCodec {
   public static Bitfield parse(String binary, Integer length) throws BitfieldException {
      // The length must match exactly. A mismatch throws rather than padding or truncating.
      if (binary.length() != length) {
         throw new BitfieldException("bitfield encoding length mismatch", false, 4);
      } else {
         Bitfield bitfield = new Bitfield();
         // Positions are 1-based: index 0 maps to position 1, so "101" sets positions 1 and 3. Any
         // character other than '1' leaves its position unset.
         int position = 0;

         for(int index = 0; index < binary.length(); ++index) {
            ++position;
            char bit = binary.charAt(index);
            BitfieldCompanion.Companion.getClass();
            if (bit == '1') {
               bitfield.set(position);
            }
         }

         bitfield.encodedLength = binary.length();
         return bitfield;
      }
   }

   public static String toBinaryString(Bitfield value, Integer length) {
      Intrinsics.checkNotNullParameter(value, "value");
      int bitCount;
      // An explicit length overrides the bitfield's own bitLength. It can pad the output with
      // unset positions or cut off trailing ones.
      if (length != null) {
         bitCount = length;
      } else {
         bitCount = value.bitLength;
      }

      StringBuilder builder = new StringBuilder();
      int position = 1;
      // A count of zero or less skips the loop and yields an empty string.
      if (1 <= bitCount) {
         while(true) {
            BitCharacters characters = BitfieldCompanion.Companion;
            boolean set = value.isSet(position);
            characters.getClass();
            builder.append(BitCharacters.charFor(set));
            if (position == bitCount) {
               break;
            }

            ++position;
         }
      }

      String result = builder.toString();
      Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
      return result;
   }
}
