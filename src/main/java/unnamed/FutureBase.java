package unnamed;

/**
 * The future base whose flag CancelState reads: whether a cancellation keeps its cause (the
 * system property guava.concurrent.generate_cancellation_cause, false unless set).
 */
public abstract class FutureBase {
    public static final boolean captureCancellationCauses =
            Boolean.parseBoolean(System.getProperty("guava.concurrent.generate_cancellation_cause", "false"));
}
