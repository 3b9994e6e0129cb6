/*
 * Ties a repeating refresh to lifecycle events: b() runs the callback at once and starts a timer,
 * and a() stops it; the timer field holds at most one live timer.
 */
package unnamed;

import com.usercentrics.sdk.lifecycle.ApplicationLifecycleListener;

import java.util.Timer;

public final class PeriodicRefresher implements ApplicationLifecycleListener {
    public final ServiceHolder refreshCallback;
    public Timer timer;

    public PeriodicRefresher(ServiceHolder refreshCallback) {
        this.refreshCallback = refreshCallback;
    }

    /**
     * Any earlier timer is cancelled first, so repeated calls never leave two running; the first
     * scheduled run comes 180000 ms after the immediate call.
     */
    @Override // com.usercentrics.sdk.lifecycle.ApplicationLifecycleListener
    public final void b() {
        if (this.timer != null) {
            a();
        }
        this.refreshCallback.invoke();
        // Repeats every three minutes on a daemon timer
        Timer interval = new Timer(true);
        interval.scheduleAtFixedRate(new RefreshTask(this), 180000L, 180000L);
        this.timer = interval;
    }

    /**
     * With no timer, it only sets the field to null again, so it can be called repeatedly.
     */
    @Override // com.usercentrics.sdk.lifecycle.ApplicationLifecycleListener
    public final void a() {
        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
        }
        this.timer = null;
    }
}
