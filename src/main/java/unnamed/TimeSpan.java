package unnamed;

/** ExpiringMapUtils only reads its int, which nothing sets. */
public final class TimeSpan {
    public static int tag;
}
