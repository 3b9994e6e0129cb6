package unnamed;

// A value class representing a start and end position of a text segment. The start and the end
// positions are represented in character offsets.
public final class TextRange {
    public static final long ZERO;
    public static final int ZERO_INT;
    /**
     * High 32 bits hold the start and low 32 bits the end; equality and hashing use only this
     * value.
     */
    public final long packedValue;

    public static String toTextRangeString(long packed) {
        // Example: (3L << 32) | 7 prints "TextRange(3, 7)".
        return StringBuilders.appendTail(new StringBuilder("TextRange(").append((int) (packed >> 32)).append(", "), (int) (packed & 4294967295L), ')');
    }

    static {
        ZERO_INT = 0;
        ZERO = IntOffsets.pack(0, 0);
    }

    public TextRange(long packed) {
        this.packedValue = packed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof TextRange) {
            return this.packedValue == ((TextRange) obj).packedValue;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return toTextRangeString((long) this.packedValue);
    }
}
