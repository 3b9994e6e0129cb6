/*
 * An ExoPlayer Timeline with no windows and no periods. Both counts are 0, lookup by uid reports
 * -1, and every index-based accessor throws IndexOutOfBoundsException because no index is valid.
 */
package unnamed;

public final class EmptyTimeline extends com.google.android.exoplayer2.Timeline {
    @Override
    public final int getIndexOfPeriod(Object uid) {
        // No period exists, so every uid, including null, is reported as not found.
        return -1;
    }

    @Override
    public final com.google.android.exoplayer2.Timeline.Period getPeriod(int periodIndex, com.google.android.exoplayer2.Timeline.Period period, boolean setIds) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final int getPeriodCount() {
        return 0;
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final com.google.android.exoplayer2.Timeline.Window getWindow(int windowIndex, com.google.android.exoplayer2.Timeline.Window window, long defaultPositionProjectionUs) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final int getWindowCount() {
        return 0;
    }
}
