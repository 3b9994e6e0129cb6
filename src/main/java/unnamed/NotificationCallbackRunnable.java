/*
 * Runnable whose action is picked by kind: kind 0 calls the callback held weakly by helper, and
 * any other kind posts a debugger notification through helper.
 */
package unnamed;

import com.helpshift.activities.HSDebugActivity;
import com.helpshift.notification.NotificationReceivedCallback;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class NotificationCallbackRunnable implements Runnable {

    // fields
    public final int kind;
    public final ConfigHolder2 helper;

    // constructors
    public NotificationCallbackRunnable(ConfigHolder2 helper, int kind) {
        this.kind = kind;
        this.helper = helper;
    }

    // methods
    @Override
    public final void run() {
        switch(kind) {
            case 0:
                // The callback is held through a weak reference, so the reference field or its
                // target may be null; either case skips the call with no error.
                final Reference callbackRef = (WeakReference) helper.callbackRef;
                if (callbackRef != null) {
                    final NotificationReceivedCallback notificationReceivedCallback = (NotificationReceivedCallback) callbackRef.get();
                    if (notificationReceivedCallback != null) {
                        notificationReceivedCallback.g();
                    }
                }
                break;
            default:
                // The static helper receives this instance's helper, the notification text and
                // HSDebugActivity as the target class.
                ConfigHolder2.postNotification(helper, "Helpshift Debugger: Tap to share debug logs", HSDebugActivity.class);
                break;
        }
    }
}
