package unnamed;

/**
 * Holds a drop reason and its timestamp, both fixed once constructed.
 */
public final class DroppedLogEvent {
    public final DroppedReason data;
    public final long timestamp;

    public DroppedLogEvent(long j, DroppedReason droppedReason) {
        this.timestamp = j;
        this.data = droppedReason;
    }
}
