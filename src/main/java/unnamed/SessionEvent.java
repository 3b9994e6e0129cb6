package unnamed;

/**
 * Base of AnalyticsEvent, the type its equals accepts; no file uses a member of its own.
 */
public abstract class SessionEvent {
}
