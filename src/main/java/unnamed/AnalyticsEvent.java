/*
 * Immutable event record that holds a timestamp, a type string, app and device objects, and an
 * optional log and rollouts. equals, hashCode and toString all cover the same six fields, and
 * toBuilder copies them into a builder so a changed event can be built from this one.
 */
package unnamed;

public final class AnalyticsEvent extends SessionEvent {

  public final long timestamp;
  public final String type;
  public final BaseContextProvider app;
  public final EventDevice device;
  public final EventLog log;
  public final EventRollouts rollouts;

  public AnalyticsEvent(
          long timestamp,
          String type,
          BaseContextProvider app,
          EventDevice device,
          EventLog log,
          EventRollouts rollouts) {
    this.timestamp = timestamp;
    this.type = type;
    this.app = app;
    this.device = device;
    this.log = log;
    this.rollouts = rollouts;
  }

  /**
   * Copies all six fields into a fresh AnalyticsEventBuilder and sets its presentMask to 1 before
   * handing it back.
   */
  public AnalyticsEventBuilder toBuilder() {
    AnalyticsEventBuilder eventBuilder = new AnalyticsEventBuilder();
    eventBuilder.timestamp = timestamp;
    eventBuilder.type = type;
    eventBuilder.app = app;
    eventBuilder.device = device;
    eventBuilder.log = log;
    eventBuilder.rollouts = rollouts;
    eventBuilder.presentMask = 1;
    return eventBuilder;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SessionEvent) {
      AnalyticsEvent eventObj = (AnalyticsEvent) o;
      // type, app and device are dereferenced without null checks, so they must be non-null; log
      // and rollouts may be null and then match only another null.
      return this.timestamp == eventObj.timestamp
              && this.type.equals(eventObj.type)
              && this.app.equals(eventObj.app)
              && this.device.equals(eventObj.device)
              && (log == null ? eventObj.log == null : log.equals(eventObj.log))
              && (rollouts == null ? eventObj.rollouts == null : rollouts.equals(eventObj.rollouts));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying the running value by 1000003 and XORing in the field's
    // hash, with a null log or rollouts contributing 0.
    int h = 1;
    h *= 1000003;
    // Folds the 64-bit timestamp into 32 bits by XORing its high and low halves.
    h ^= (int) ((timestamp >>> 32) ^ timestamp);
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= app.hashCode();
    h *= 1000003;
    h ^= device.hashCode();
    h *= 1000003;
    h ^= (log == null) ? 0 : log.hashCode();
    h *= 1000003;
    h ^= (rollouts == null) ? 0 : rollouts.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "Event{"
      + "timestamp=" + timestamp
      + ", type=" + type
      + ", app=" + app
      + ", device=" + device
      + ", log=" + log
      + ", rollouts=" + rollouts
      + "}";
  }
}
