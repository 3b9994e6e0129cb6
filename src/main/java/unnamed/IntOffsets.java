package unnamed;

/**
 * Packs an integer offset into one long: x in the high 32 bits, y in the low 32 bits.
 */
public final class IntOffsets {
    public static long pack(int x, int y) {
        return ((long) x << 32) | (y & 4294967295L);
    }
}
