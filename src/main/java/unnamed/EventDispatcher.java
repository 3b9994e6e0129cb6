/*
 * Pairs an optional Handler with a listener and forwards each event payload by posting an
 * EventRunnable built from this dispatcher and the payload to that handler. With no handler,
 * nothing is posted and the event goes nowhere.
 */
package unnamed;

import android.os.Handler;

public final class EventDispatcher {
    public final Handler handler;
    public final com.google.android.exoplayer2.b listener;

    public EventDispatcher(Handler handler, com.google.android.exoplayer2.b listener) {
        this.handler = handler;
        this.listener = listener;
    }

    public void dispatchEvent(EventPayload event) {
        // Acquires the payload's monitor once before it is handed to another thread.
        synchronized (event) {
        }
        Handler handler = this.handler;
        if (handler != null) {
            handler.post(new EventRunnable(this, event, 1));
        }
    }
}
