/*
 * Delivers one attribution to a list of callbacks when run, and mode decides how the list elements
 * are read. In mode 1 each element is an OnAttributionReadListener that simply receives the
 * attribution. In any other mode each element is an AdjustTimeoutCallback: its timeout timer is
 * cancelled, its read listener gets the attribution, and that listener is then cleared. Null
 * elements are skipped in every mode.
 */
package unnamed;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustTimeoutCallback;
import com.adjust.sdk.OnAttributionReadListener;
import com.adjust.sdk.scheduler.TimerOnce;

import java.util.ArrayList;

public final class AttributionNotifier implements Runnable {
    /**
     * Elements are cast according to mode only when run executes, so an element of the other type
     * throws ClassCastException at that point.
     */
    public final ArrayList callbacks;
    public final AdjustAttribution attribution;
    public final int mode;

    public AttributionNotifier(ArrayList callbacks, AdjustAttribution attribution, int mode) {
        this.mode = mode;

        this.callbacks = callbacks;
        this.attribution = attribution;
    }

    @Override
    public final void run() {
        // Mode 0 and every value other than 1 take the same steps; only mode 1 treats the elements
        // as plain listeners.
        switch (this.mode) {
            case 0:
                AdjustTimeoutCallback attributionChangedActivityHandler;

                for (Object callback : callbacks) {
                    attributionChangedActivityHandler = (AdjustTimeoutCallback) callback;

                    if (attributionChangedActivityHandler == null) {
                        continue;
                    }

                    TimerOnce timeoutTimer;

                    timeoutTimer =
                            attributionChangedActivityHandler.getTimeoutTimer();
                    // The timer is cancelled first, and a callback that has no timer still goes on
                    // to get the attribution.
                    if (timeoutTimer != null) {
                        timeoutTimer.cancel();
                    }

                    OnAttributionReadListener onAttributionRead;

                    onAttributionRead =
                            attributionChangedActivityHandler
                                    .getOnAttributionReadListener();
                    if (onAttributionRead != null) {
                        onAttributionRead.onAttributionRead(attribution);
                    }

                    // After the listener is cleared, a later run over the same callback finds it
                    // null and delivers nothing again.
                    attributionChangedActivityHandler
                            .setOnAttributionReadListener(null);
                }

                return;
            case 1:
                OnAttributionReadListener callback;

                for (Object o : callbacks) {
                    callback = (OnAttributionReadListener) o;

                    if (callback == null) {
                        continue;
                    }

                    callback.onAttributionRead(attribution);
                }

                return;
            default:
                for (Object o : callbacks) {
                    AdjustTimeoutCallback timeoutCallback = (AdjustTimeoutCallback) o;

                    if (timeoutCallback == null) {
                        continue;
                    }

                    TimerOnce timeoutTimer = timeoutCallback.getTimeoutTimer();
                    if (timeoutTimer != null) {
                        timeoutTimer.cancel();
                    }

                    OnAttributionReadListener onAttributionRead = timeoutCallback.getOnAttributionReadListener();
                    if (onAttributionRead != null) {
                        onAttributionRead.onAttributionRead(attribution);
                    }

                    timeoutCallback.setOnAttributionReadListener(null);
                }
        }
    }
}
