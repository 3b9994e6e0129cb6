/*
 * Delivers one media source load event to a listener when run. The mode picks the listener method:
 * 0 calls S, 1 calls Q, and any other value calls K. Each call passes the notifier's window index
 * and period id together with the stored load and media data.
 */
package unnamed;

import com.google.android.exoplayer2.source.MediaSourceEventListener;

public final class MediaSourceEventRunnable
  implements Runnable
{
  public final int mode;
  public final MediaSourceEventNotifier notifier;
  public final Object listener;
  public final LoadEventDetails loadEventInfo;
  public final MediaLoadDetails mediaLoadData;
  
  public MediaSourceEventRunnable(MediaSourceEventNotifier notifier, MediaSourceEventListener listener, LoadEventDetails loadEventInfo, MediaLoadDetails mediaLoadData, int mode)
  {
    this.mode = mode;
    this.notifier = notifier;
    this.listener = listener;
    this.loadEventInfo = loadEventInfo;
    this.mediaLoadData = mediaLoadData;
  }
  
  @Override
  public final void run()
  {
    // windowIndex and mediaPeriodId are read from the notifier when run executes, not when the
    // runnable is built.
    switch (mode)
    {
    case 0: 
      ((MediaSourceEventListener) listener).S(notifier.windowIndex, notifier.mediaPeriodId, loadEventInfo, mediaLoadData);
      return;
    case 1: 
      ((MediaSourceEventListener) listener).Q(notifier.windowIndex, notifier.mediaPeriodId, loadEventInfo, mediaLoadData);
      return;
    default: 
      ((MediaSourceEventListener) listener).K(notifier.windowIndex, notifier.mediaPeriodId, loadEventInfo, mediaLoadData);
      return;
    }
  }
}
