package unnamed;

/**
 * Forwarding timeline that marks every period and window as a placeholder.
 */
public final class PlaceholderTimeline extends TimelineWrapper {

    public PlaceholderTimeline(com.google.android.exoplayer2.y timeline) {
        super(timeline);
    }

    @Override
    public final com.google.android.exoplayer2.w f(int periodIndex, com.google.android.exoplayer2.w period, boolean setIds) {
        // The wrapped timeline fills the period first. The flag is set afterwards so any value it
        // wrote is overwritten.
        super.f(periodIndex, period, setIds);
        period.f = true;

        return period;
    }

    @Override
    public final com.google.android.exoplayer2.x m(int windowIndex, com.google.android.exoplayer2.x window, long defaultPositionUs) {
        // Same order as for periods: the window is filled by the wrapped timeline, then forced to
        // placeholder.
        super.m(windowIndex, window, defaultPositionUs);
        window.k_2 = true;
        return window;
    }
}
