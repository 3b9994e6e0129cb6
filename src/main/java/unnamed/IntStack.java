/*
 * Growable int stack whose backing array also serves as the key for a block encoder. The
 * no-argument constructor starts with ten slots. The two-argument constructor adopts the caller's
 * array only at one exact length and otherwise throws IllegalArgumentException. push doubles a
 * full array, pop shrinks size, and encodeBlock reads the current size as its first input word and
 * elements 0 to 3 as key words.
 */
package unnamed;

import java.util.Arrays;

public final class IntStack {
    public int[] elements;
    public int size;

    public IntStack() {
        elements = new int[10];
    }

    public IntStack(int size, int[] elements) {
        // The supplied array is accepted only at the single length derived from these mixed
        // constants; any other length throws before either field is set.
        int expectedLength = IntMixer.mix(~480298490 & 0x520c0ae8 | 0x2c54f525, 0x1ca0c5fa & 0x52299ec8 | 0x21f1f424,
                -451892186, 1172755590) ^ 496987743 % 159259470;
        int length = elements.length;
        if (length != expectedLength) {
            StringBuilder builder = new StringBuilder(String.valueOf(length).length() + 44);
            String prefix = ads_mobile_sdk.us3.a("");
            String suffix = ads_mobile_sdk.us3.a("");
            throw new IllegalArgumentException(builder.append(prefix).append(length).append(suffix).toString());
        }
        this.size = size;
        this.elements = elements;
    }

    // XTEA-style rounds over (size, value) keyed by the stored elements, run until the
    // running sum reaches the target; the two words are written big-endian into out[0..7].
    public final void encodeBlock(int value, byte[] out) {
        int endSum = IntMixer.mix(~1805613091 & 0x5a0c9ac3 | 0x563f218e, 0x6b9f7823 & 0xac01fa41 | 0xa4d3659e,
                328319491, 94255812) ^ 959658925 % 805251743;
        int v0 = size;
        int v1 = value;
        int sum = 0;
        // The step added to sum is odd, so repeated addition modulo 2^32 passes through every int
        // value; sum therefore always reaches endSum and the loop ends.
        while (sum != endSum) {
            int[] key = this.elements;
            // The first word's key index comes from the low two bits of sum before the step, the
            // second from bits 11 to 12 after it, so only elements[0] to elements[3] are read.
            v0 += (v1 << 4 ^ v1 >>> 5) + v1 ^ sum + key[sum & 3];
            sum += 1340169305;
            v1 += key[sum >>> 11 & 3] + sum ^ (v0 << 4 ^ v0 >>> 5) + v0;
        }
        // Each shift-and-mask keeps one byte, so out needs at least eight slots; for v0 =
        // 0x01020304, out[0..3] become 1, 2, 3, 4.
        out[0] = (byte) (v0 >> 24);
        out[1] = (byte) ((v0 >> 16 & 255) << 24 >> 24);
        out[2] = (byte) ((v0 >> 8 & 255) << 24 >> 24);
        out[3] = (byte) ((v0 & 255) << 24 >> 24);
        out[4] = (byte) (v1 >> 24);
        out[5] = (byte) ((v1 >> 16 & 255) << 24 >> 24);
        out[6] = (byte) ((v1 >> 8 & 255) << 24 >> 24);
        out[7] = (byte) ((v1 & 255) << 24 >> 24);
    }

    public final int pop() {
        // pop needs a non-empty stack: with size 0 the index is -1, and the array access throws
        // after size has already been set to -1.
        int index = this.size - 1;
        this.size = index;
        return this.elements[index];
    }

    public final void push(int value) {
        int[] current = this.elements;
        // A full array grows by doubling before the write, so a full 10-slot stack moves to 20
        // slots and the value lands at index 10.
        if (this.size >= current.length) {
            this.elements = Arrays.copyOf(current, current.length * 2);
        }
        int[] target = this.elements;
        int index = this.size;
        this.size = index + 1;
        target[index] = value;
    }
}
