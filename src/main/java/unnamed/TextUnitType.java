/*
 * Wraps a long tag for a text unit type that is compared by value; toString names the three known
 * tags and reports any other value as Invalid.
 */
package unnamed;

public final class TextUnitType {
    public final long value;

    public TextUnitType(long value) {
        this.value = value;
    }

    /**
     * Plain equality on the raw values, so tags can be compared without wrapping them.
     */
    public static final boolean areEqual(long first, long second) {
        return first == second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof TextUnitType) {
            if (this.value == ((TextUnitType) obj).value) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        long value = this.value;
        if (areEqual(value, 0L)) {
            return "Unspecified";
        }
        // Tags are multiples of 2^32: 0 is Unspecified, 1L<<32 is Sp and 2L<<32 is Em.
        if (areEqual(value, 4294967296L)) {
            return "Sp";
        }
        if (areEqual(value, 8589934592L)) {
            return "Em";
        }
        return "Invalid";
    }
}
