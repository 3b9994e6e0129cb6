package unnamed;

/**
 * A part of an AnalyticsEvent, which it only holds, compares and prints.
 */
public abstract class EventDevice {
}
