/*
 * Immutable record of a dropped log event: the time it happened and the reason it was dropped.
 */
package unnamed;

public final class DroppedLogEvent {
    public final DroppedReason data;
    public final long timestamp;

    public DroppedLogEvent(long timestamp, DroppedReason reason) {
        this.timestamp = timestamp;
        this.data = reason;
    }
}
