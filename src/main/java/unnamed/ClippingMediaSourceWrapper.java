/*
 * Limits a child media source to the time range startUs to endUs. Each child period is wrapped in
 * a ClippingMediaPeriod bounded by adjustedStartUs and adjustedEndUs, and each child timeline is
 * republished as a ClippingPeriod. updateClipping recomputes those bounds from the timeline's
 * first window, pushes them to live periods and publishes the clipped timeline. An invalid range
 * instead stores an IllegalClippingException, which is raised by maybeThrowSourceInfoRefreshError,
 * handed to every live period, and blocks further refreshes until the source is released.
 */
package unnamed;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ClippingMediaPeriod;
import com.google.android.exoplayer2.source.ClippingMediaSource$IllegalClippingException;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.Allocator;

import java.util.ArrayList;

public final class ClippingMediaSourceWrapper extends WrappingMediaSource {
    /**
     * Bounds in period time (the window's position in the period plus the window offsets); they
     * stay 0 until the first updateClipping.
     */
    public long adjustedEndUs;
    public long adjustedStartUs;
    /**
     * Once set, child refreshes are ignored until releaseSourceInternal clears it.
     */
    public ClippingMediaSource$IllegalClippingException clippingError;
    /**
     * Last published clipped timeline; releasePeriod re-clips from its underlying timeline.
     */
    public ClippingPeriod clippingPeriod;
    /**
     * Periods created and not yet released; they receive new bounds or a clipping error as
     * updateClipping runs.
     */
    public final ArrayList clippingPeriods;
    public final long endUs;
    public final boolean enableInitialDiscontinuity;
    /**
     * When true, bounds are recomputed on every refresh even while periods are live; when false,
     * they stay fixed until no period remains.
     */
    public final boolean allowDynamicClipping;
    public final boolean relativeToDefaultPosition;
    public final long startUs;
    public final Timeline.Window window;

    /**
     * startUs must not be negative; endUs is not checked here.
     */
    public ClippingMediaSourceWrapper(MediaSource mediaSource, long startUs, long endUs, boolean enableInitialDiscontinuity, boolean allowDynamicClipping, boolean relativeToDefaultPosition) {
        super(mediaSource);
        mediaSource.getClass();
        Preconditions.checkArgument(startUs >= 0L);
        this.startUs = startUs;
        this.endUs = endUs;
        this.enableInitialDiscontinuity = enableInitialDiscontinuity;
        this.allowDynamicClipping = allowDynamicClipping;
        this.relativeToDefaultPosition = relativeToDefaultPosition;
        this.clippingPeriods = new ArrayList();
        this.window = new Timeline.Window();
    }

    @Override
    public final MediaPeriod createPeriod(MediaPeriodId periodId, Allocator allocator, long startPositionUs) {
        MediaPeriod mediaPeriod = this.mediaSource.createPeriod(periodId, allocator, startPositionUs);
        ClippingMediaPeriod clippingMediaPeriod = new ClippingMediaPeriod(mediaPeriod, this.enableInitialDiscontinuity, this.adjustedStartUs, this.adjustedEndUs);
        this.clippingPeriods.add(clippingMediaPeriod);
        return clippingMediaPeriod;
    }

    @Override
    public final void maybeThrowSourceInfoRefreshError() {
        try {
            ClippingMediaSource$IllegalClippingException error = this.clippingError;
            if(error != null) {
                throw error;
            }
            super.maybeThrowSourceInfoRefreshError();
        }
        catch(Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onChildSourceInfoRefreshed(Timeline timeline) {
        if(this.clippingError != null) {
            return;
        }
        this.updateClipping(timeline);
    }

    @Override
    public final void releasePeriod(MediaPeriod mediaPeriod) {
        // The period must be one created here and not yet released, or checkState fails; the child
        // receives its own unwrapped period.
        ArrayList periods = this.clippingPeriods;
        Preconditions.checkState(periods.remove(mediaPeriod));
        this.mediaSource.releasePeriod(((ClippingMediaPeriod)mediaPeriod).mediaPeriod);
        // With fixed bounds, releasing the last period re-clips from the saved timeline so the
        // next period gets bounds for the current window; this needs a published clipping period.
        if(periods.isEmpty() && !this.allowDynamicClipping) {
            ClippingPeriod currentPeriod = this.clippingPeriod;
            currentPeriod.getClass();
            this.updateClipping(currentPeriod.timeline);
        }
    }

    @Override
    public final void releaseSourceInternal() {
        super.releaseSourceInternal();
        this.clippingError = null;
        this.clippingPeriod = null;
    }

    /**
     * Example without relative positioning: startUs 1000, endUs 5000 and positionInPeriodUs 200
     * give adjusted bounds 1200 and 5200, and the timeline is clipped to 1000 through 5000 in
     * window time.
     */
    public final void updateClipping(Timeline timeline) {
        Timeline.Window window = this.window;
        timeline.getWindow(0, window);
        long positionInPeriodUs = window.p;
        ClippingPeriod currentPeriod = this.clippingPeriod;
        ArrayList periods = this.clippingPeriods;
        long endUs = this.endUs;
        long windowStartUs;
        long windowEndUs;
        // Bounds are recomputed when nothing has been published, no period is live or dynamic
        // clipping is on; otherwise the existing adjusted bounds are converted back into window
        // time for the new timeline.
        if(currentPeriod == null || periods.isEmpty() || this.allowDynamicClipping) {
            windowStartUs = this.startUs;
            if(this.relativeToDefaultPosition) {
                long defaultPositionUs = window.l;
                windowStartUs += defaultPositionUs;
                windowEndUs = defaultPositionUs + endUs;
            }
            else {
                windowEndUs = endUs;
            }
            this.adjustedStartUs = positionInPeriodUs + windowStartUs;
            // An endUs of Long.MIN_VALUE is kept as it is rather than offset.
            this.adjustedEndUs = endUs == 0x8000000000000000L ? 0x8000000000000000L : positionInPeriodUs + windowEndUs;
            int count = periods.size();
            for(int i = 0; i < count; ++i) {
                ClippingMediaPeriod period = (ClippingMediaPeriod)periods.get(i);
                period.e = this.adjustedStartUs;
                period.f = this.adjustedEndUs;
            }
        }
        else {
            windowStartUs = this.adjustedStartUs - positionInPeriodUs;
            windowEndUs = endUs == 0x8000000000000000L ? 0x8000000000000000L : this.adjustedEndUs - positionInPeriodUs;
        }
        ClippingPeriod newPeriod;
        try {
            newPeriod = new ClippingPeriod(timeline, windowStartUs, windowEndUs);
            this.clippingPeriod = newPeriod;
        }
        catch(ClippingMediaSource$IllegalClippingException exception) {
            this.clippingError = exception;
            for(int i = 0; i < periods.size(); ++i) {
                ((ClippingMediaPeriod)periods.get(i)).clippingError = this.clippingError;
            }
            return;
        }
        this.refreshSourceInfo(newPeriod);
    }

    // Throws the given throwable without the compiler requiring it to be declared.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
