package unnamed;

/**
 * A wall-clock time in milliseconds, as SystemTimeProvider reads it.
 */
public final class Timestamp {
    public final long millis;

    public Timestamp(long millis) {
        this.millis = millis;
    }
}
