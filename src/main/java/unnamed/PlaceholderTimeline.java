/*
 * Asks the wrapped timeline to fill the caller's Period or Window object. It then sets
 * isPlaceholder on that same object and returns it, so callers get the caller-supplied instance
 * back.
 */
package unnamed;

/**
 * Forwarding timeline that marks every period and window as a placeholder.
 */
public final class PlaceholderTimeline extends TimelineWrapper {

    public PlaceholderTimeline(com.google.android.exoplayer2.Timeline timeline) {
        super(timeline);
    }

    @Override
    public final com.google.android.exoplayer2.Timeline.Period getPeriod(int periodIndex, com.google.android.exoplayer2.Timeline.Period period, boolean setIds) {
        super.getPeriod(periodIndex, period, setIds);
        // The flag is set only after the wrapped timeline has filled the object, so that filling
        // cannot leave the timeline's own value in place.
        period.isPlaceholder = true;

        return period;
    }

    @Override
    public final com.google.android.exoplayer2.Timeline.Window getWindow(int windowIndex, com.google.android.exoplayer2.Timeline.Window window, long defaultPositionUs) {
        super.getWindow(windowIndex, window, defaultPositionUs);
        window.isPlaceholder = true;
        return window;
    }
}
