package unnamed;

/** Packs a text range's start into the high 32 bits and its end into the low 32 (TextRange). */
public final class RangePacking {
    private RangePacking() {
    }

    public static long pack(int start, int end) {
        return ((long) start << 32) | (end & 4294967295L);
    }
}
