package unnamed;

/**
 * The shrinker's merged error helper that the billing params builders call when a required value
 * is missing (ConsumeParams, BillingFlowParams, BillingFlowTokenParams build()). Every call site
 * follows it with an unreachable return, so it does not return: it throws IllegalArgumentException
 * with the message, as the builders' contract asks.
 */
public final class Logger {
    private Logger() {
    }

    public static void error(String message) {
        throw new IllegalArgumentException(message);
    }
}
