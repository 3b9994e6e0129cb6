package unnamed;

/**
 * The shrinker's merged "fail with a message" helper. Its callers (params builders, Guava's
 * Stopwatch, a font loader, AutoValue builders) all follow it with an unreachable return, so it
 * does not return: it throws IllegalStateException with the message.
 */
public final class CoroutineErrors {
    private CoroutineErrors() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
