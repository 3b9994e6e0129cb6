package unnamed;

/**
 * The Analytics connector's listener that an AnalyticsEventListener holds.
 */
public interface AnalyticsCallback {
}
