/*
 * Grows a short[] and counts its elements separately; toImmutable copies the first size entries
 * into an ImmutableShortArray.
 */
package unnamed;

import java.util.Arrays;

public final class ShortArrayBuilder extends PrimitiveArrayBuilder {

  public short[] shorts;

  public int size;

  @Override
  public final int getSize() {
    return size;
  }

  @Override
  public final Object toImmutable() {
    short[] result = Arrays.copyOf(shorts, size);
    return new ImmutableShortArray(result);
  }

  @Override
  public final void ensureCapacity(int requiredCapacity) {
    if (shorts.length < requiredCapacity) {
      // Grows to whichever is larger, double the length or the request: from length 10, asking for
      // 12 gives 20 and asking for 25 gives 25. From length 0, the request is used.
      requiredCapacity = shorts.length * 2 > requiredCapacity ? shorts.length * 2 : requiredCapacity;
      shorts = Arrays.copyOf(shorts, requiredCapacity);
    }
  }
}
