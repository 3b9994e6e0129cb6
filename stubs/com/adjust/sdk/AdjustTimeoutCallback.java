// Stand-in for the Adjust SDK's AdjustTimeoutCallback (a read-attribution listener with its timeout timer).
package com.adjust.sdk;

public interface AdjustTimeoutCallback {
    com.adjust.sdk.scheduler.TimerOnce getTimeoutTimer();

    OnAttributionReadListener getOnAttributionReadListener();

    void setOnAttributionReadListener(OnAttributionReadListener listener);
}
