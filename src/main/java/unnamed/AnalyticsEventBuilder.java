package unnamed;

/**
 * The builder AnalyticsEvent.toBuilder fills: the event's fields and the mask of those set.
 */
public final class AnalyticsEventBuilder {
    public long timestamp;
    public String type;
    public BaseContextProvider app;
    public EventDevice device;
    public EventLog log;
    public EventRollouts rollouts;
    public int presentMask;
}
