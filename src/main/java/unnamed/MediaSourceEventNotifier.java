/*
 * Fans media-source load events out to the registered listeners, delivering each one through that
 * listener's own handler via postOrRun. The listener list is copy-on-write, so each loop walks a
 * snapshot, and adding or removing listeners during dispatch does not throw. Every event builds
 * one runnable per listener holder, passing this notifier along so that its window index and
 * period id travel with the event.
 */
package unnamed;

import com.google.android.exoplayer2.source.MediaSourceEventListener;

import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MediaSourceEventNotifier {
    public final MediaPeriodId mediaPeriodId;
    public final CopyOnWriteArrayList listeners;
    public final int windowIndex;

    public MediaSourceEventNotifier(int variant) {
        // Every variant starts with no listeners, window 0 and no media period
        this(new CopyOnWriteArrayList(), 0, null);
    }

    /**
     * The list is stored as given, not copied, so listeners added to it later through another
     * reference are also notified.
     */
    public MediaSourceEventNotifier(CopyOnWriteArrayList listeners, int windowIndex, MediaPeriodId mediaPeriodId) {
        this.listeners = listeners;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
    }

    /**
     * Returns the value from PlaybackConstants.usToMs; the unset-time sentinel maps to itself.
     */
    public long usToMs(long timeUs) {
        long timeMs = PlaybackConstants.usToMs(timeUs);
        return timeMs == -9223372036854775807L ? -9223372036854775807L : timeMs;
    }

    public void onUpstreamDiscarded(final MediaLoadData mediaLoadData) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            final ListenerHolder holder = (ListenerHolder)it.next();
            final Object listener = holder.listener;
            // The constant 24 goes to TaskRunnable4 unchanged, and unlike the load events the
            // listener is passed without a cast.
            final int i = 24;
            PlaybackConstants.postOrRun(holder.handler, new TaskRunnable4(this, listener, mediaLoadData, i));
        }
    }

    public void onLoadStarted(final LoadEventInfo loadEventInfo, final MediaLoadData mediaLoadData) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ListenerHolder holder = (ListenerHolder)it.next();
            MediaSourceEventListener eventListener = (MediaSourceEventListener)holder.listener;
            // The last argument picks the callback variant: onLoadStarted passes 1,
            // onLoadCompleted 0 and onLoadCanceled 2. A holder whose listener is not a
            // MediaSourceEventListener throws ClassCastException at the cast.
            MediaSourceEventRunnable runnable = new MediaSourceEventRunnable(this, eventListener, loadEventInfo, mediaLoadData, 1);
            PlaybackConstants.postOrRun(holder.handler, runnable);
        }
    }

    public void onLoadCompleted(final LoadEventInfo loadEventInfo, final MediaLoadData mediaLoadData) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ListenerHolder holder = (ListenerHolder)it.next();
            MediaSourceEventListener eventListener = (MediaSourceEventListener)holder.listener;
            MediaSourceEventRunnable runnable = new MediaSourceEventRunnable(this, eventListener, loadEventInfo, mediaLoadData, 0);
            PlaybackConstants.postOrRun(holder.handler, runnable);
        }
    }

    /**
     * Errors use a separate runnable that also carries the IOException and whether the load was
     * canceled.
     */
    public void onLoadError(LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ListenerHolder holder = (ListenerHolder)it.next();
            MediaSourceErrorRunnable errorRunnable = new MediaSourceErrorRunnable(this, (MediaSourceEventListener)holder.listener, loadEventInfo, mediaLoadData, error, wasCanceled);
            PlaybackConstants.postOrRun(holder.handler, errorRunnable);
        }
    }

    public void onLoadCanceled(final LoadEventInfo loadEventInfo, final MediaLoadData mediaLoadData) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ListenerHolder holder = (ListenerHolder)it.next();
            MediaSourceEventListener eventListener = (MediaSourceEventListener)holder.listener;
            MediaSourceEventRunnable runnable = new MediaSourceEventRunnable(this, eventListener, loadEventInfo, mediaLoadData, 2);
            PlaybackConstants.postOrRun(holder.handler, runnable);
        }
    }
}
