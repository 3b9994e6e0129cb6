// Stand-in for the Adjust SDK's one-shot TimerOnce (only cancel is called; nothing here schedules).
package com.adjust.sdk.scheduler;

public class TimerOnce {
    private boolean cancelled;

    /** Stops the one-shot timer; a cancelled timer never fires. */
    public void cancel() {
        cancelled = true;
    }
}
