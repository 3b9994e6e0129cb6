/*
 * Immutable value that holds a session id, a timestamp and a map of extra custom keys, with
 * value-based equality, hashing and a readable string form.
 */
package unnamed;

import java.util.Map;

public final class EventMetadata {

    public final Map additionalCustomKeys;
    public final long timestamp;
    public final String sessionId;

    public EventMetadata(Map additionalCustomKeys, long timestamp, String sessionId) {
        // Calling getClass on a null map throws a NullPointerException, so a null map is rejected
        // when the object is built.
        additionalCustomKeys.getClass();
        this.sessionId = sessionId;
        this.timestamp = timestamp;
        this.additionalCustomKeys = additionalCustomKeys;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EventMetadata)) {
            return false;
        }
        EventMetadata other = (EventMetadata)o;
        // Two instances are equal only when the session ids, the timestamps and the maps all
        // match, and the maps are compared through Intrinsics.areEqual.
        return this.sessionId.equals(other.sessionId) && this.timestamp == other.timestamp && Intrinsics.areEqual(this.additionalCustomKeys, other.additionalCustomKeys);
    }

    @Override
    public final int hashCode() {
        // Computes (map hash) + (sessionId hash * 31 + timestamp hash) * 31 from the same three
        // fields that equals compares, so equal objects get equal hashes.
        return this.additionalCustomKeys.hashCode() + (this.sessionId.hashCode() * 31 + Long.hashCode(this.timestamp)) * 31;
    }

    @Override
    public final String toString() {
        return "EventMetadata(sessionId=" + this.sessionId + ", timestamp=" + this.timestamp + ", additionalCustomKeys=" + this.additionalCustomKeys + ")";
    }
}
