/*
 * Base class that wraps a single child media source and passes most queries straight to it.
 * Preparing stores the transfer listener, obtains a value from PlaybackConstants, then registers
 * the child through prepareChildSource. Timeline updates from the child reach subclasses through
 * onSourceInfoRefreshed. Period ids can be adjusted by overriding transformTimeline, while times
 * and window indexes pass through unchanged.
 */
package unnamed;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.TransferListener;

public abstract class WrappingMediaSource extends com.google.android.exoplayer2.source.d {

    public final MediaSource mediaSource;

    public WrappingMediaSource(MediaSource mediaSource) {
        this.mediaSource = mediaSource;
    }

    public void prepareChildSource() {
        // The null id marks the single child, and subclasses may override this to prepare it
        // differently.
        x(null, mediaSource);
    }

    @Override
    public final void q(TransferListener transferListener) {
        // The listener and i are set before prepareChildSource runs.
        j = transferListener;
        i = PlaybackConstants.obtain(null);
        prepareChildSource();
    }

    @Override
    public final com.google.android.exoplayer2.l f() {
        return mediaSource.f();
    }

    @Override
    public final boolean m() {
        return mediaSource.m();
    }

    @Override
    public final com.google.android.exoplayer2.y n() {
        return mediaSource.n();
    }

    @Override
    public final c03 t(Object childSourceId, c03 mediaPeriodId) {
        // The child id is ignored because there is only one child.
        return transformTimeline(mediaPeriodId);
    }

    public c03 transformTimeline(c03 mediaPeriodId) {
        return mediaPeriodId;
    }

    @Override
    public final long u(Object childSourceId, long mediaTimeMs) {
        // Times and window indexes map one-to-one between this source and its child.
        return mediaTimeMs;
    }

    @Override
    public final int v(int windowIndex, Object childSourceId) {
        return windowIndex;
    }

    @Override
    public final void w(Object childSourceId, com.google.android.exoplayer2.source.a_2 source,
                        com.google.android.exoplayer2.y timeline) {
        // The child id and source are dropped, and only the new timeline is passed to the
        // subclass.
        onSourceInfoRefreshed(timeline);
    }

    public abstract void onSourceInfoRefreshed(com.google.android.exoplayer2.y timeline);
}
