/*
 * Mutable settings collected before build passes this object to the constructor of exoplayer2.i.
 */
package unnamed;

public final class TrackSampleState {
    public long lastTimeUs;
    public long offsetUs;
    public boolean isReadReady;
    public boolean isEnded;
    public boolean isDirty;

    public TrackSampleState() {
        // Only this constructor sets lastTimeUs, to Long.MIN_VALUE; the other fields stay false or
        // 0.
        this.lastTimeUs = Long.MIN_VALUE;
    }

    public final com.google.android.exoplayer2.i build() {
        return new com.google.android.exoplayer2.i(this);
    }

    // Leaves every field at its zero value, including lastTimeUs.
    public TrackSampleState(int ignored) {
    }
}
