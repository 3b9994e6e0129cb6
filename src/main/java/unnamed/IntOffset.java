/*
 * Wraps two 32-bit ints packed into one long, with x in the high half and y in the low half.
 * Equality and hashing use only that packed long.
 */
package unnamed;

public final class IntOffset {
    public final long packedValue;
    public static final int Unset = 0;
    /**
     * Both halves are 0, so the packed value is 0L.
     */
    public static final long Zero = (((long) 0) << 32) | (0 & 4294967295L);

    public IntOffset(long pv) {
        packedValue = pv;
    }

    // Formats the packed value as "(x, y)": x in the high 32 bits, y in the low 32 bits
    public static String format(long pv) {
        return new StringBuilder("(").append((int) (pv >> 32)).append(", ")
                .append((int) (pv & 4294967295L)).append(')').toString();
    }

    @Override
    public final String toString() {
        return format(packedValue);
    }

    @Override
    public final boolean equals(Object other) {
        // Any IntOffset with the same packed long is equal, whichever instance it is. Other types
        // and null return false.
        if (!(other instanceof IntOffset)) return false;
        long otherVal = ((IntOffset) other).packedValue;
        return packedValue == otherVal;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(packedValue);
    }
}
