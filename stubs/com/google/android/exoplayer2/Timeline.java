// Stand-in for ExoPlayer's Timeline (the media engine is not rebuilt): the abstract period and window lookups.
package com.google.android.exoplayer2;

public abstract class Timeline {
    public abstract int getWindowCount();

    public abstract Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs);

    public abstract int getPeriodCount();

    public abstract Period getPeriod(int periodIndex, Period period, boolean setIds);

    public abstract int getIndexOfPeriod(Object uid);

    public abstract Object getUidOfPeriod(int periodIndex);

    /** One period of the timeline: whether it is a placeholder. */
    public static final class Period {
        public boolean isPlaceholder;
    }

    /** One window of the timeline: whether it is a placeholder. */
    public static final class Window {
        public boolean isPlaceholder;
    }
}
