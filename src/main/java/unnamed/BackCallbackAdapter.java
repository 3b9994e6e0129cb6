/*
 * Forwards each platform back-invoked event to the Runnable currently stored in a shared holder.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallbackAdapter implements OnBackInvokedCallback {
    public final BackCallbackHolder callbackHolder;

    public BackCallbackAdapter(BackCallbackHolder backCallbackHolder) {
        this.callbackHolder = backCallbackHolder;
    }

    public final void onBackInvoked() {
        // The callback is read on every event, so later changes to the holder apply, and a null
        // callback skips the event.
        Runnable runnable = this.callbackHolder.callback;
        if (runnable != null) {
            runnable.run();
        }
    }
}
