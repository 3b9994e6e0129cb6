package unnamed;

/**
 * Base of CompleterFuture: the text it gives for a future still pending.
 */
public abstract class ResolvableFutureBase {
    public abstract String pendingToString();
}
