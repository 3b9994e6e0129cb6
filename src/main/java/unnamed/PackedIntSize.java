/*
 * Wraps one packed long so a two-part size can be stored as an object, with equality and hashing
 * based only on those bits.
 */
package unnamed;

// Width in the upper 32 bits, height in the lower 32 bits.
public final class PackedIntSize {
   public final long packedValue;

   public PackedIntSize(long packedValue) {
      this.packedValue = packedValue;
   }

   /**
    * Compares raw packed values without wrapping them in objects.
    */
   public static final boolean areEqual(long first, long second) {
      return first == second;
   }

   @Override
   public final boolean equals(Object other) {
      if(other instanceof PackedIntSize) {
         return this.packedValue == ((PackedIntSize)other).packedValue;
      }

      return false;
   }

   @Override
   public final int hashCode() {
      return Long.hashCode(this.packedValue);
   }

   @Override
   public final String toString() {
      return PackedIntSize.format(this.packedValue);
   }

   public static String format(long value) {
      // Casting each half to int keeps its sign, so a value packed from 200 and 100 prints "200 x
      // 100".
      return ((int)(value >> 0x20)) + " x " + ((int)(value & 0xFFFFFFFFL));
   }
}
