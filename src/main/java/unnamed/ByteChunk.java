/*
 * Holder whose three final fields, a byte array, an int and a boolean, are set once in the
 * constructor.
 */
package unnamed;

public final class ByteChunk {
   public final int value;
   public final byte[] bytes;
   public final boolean flag;

   public ByteChunk(byte[] bytes, int value, boolean flag) {
      this.value = value;
      this.bytes = bytes;
      this.flag = flag;
   }
}
