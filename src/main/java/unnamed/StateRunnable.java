/*
 * Deferred task whose action on a shared session holder is chosen by mode: 0 tells the session
 * tracker the app went to the background and logs an event, 1 resets the stored breadcrumbs to an
 * empty JSON array, and any other value marks the event logger active.
 */
package unnamed;

import org.json.JSONArray;

public final class StateRunnable implements Runnable {
    public final int mode;
    public final UserSessionHolder host;

    public StateRunnable(UserSessionHolder host, int mode)
    {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                UserSessionHolder session = this.host;
                session.sessionTracker.onAppBackground();
                session.eventLogger.logEvent("app_background");
                return;
            }

            case 1: {
                StateHolder2 state = this.host.breadcrumbState;
                synchronized (state) {
                    BreadcrumbStore store = (BreadcrumbStore) state.store;
                    String emptyBreadcrumbs = new JSONArray().toString();
                    // Both sides of the blank check produce an empty JSON array string, so the
                    // value stored is the same either way.
                    store.putString("breadcrumbs", CloseUtils.isBlank(emptyBreadcrumbs) ? (new JSONArray()).toString() : emptyBreadcrumbs);
                }
                return;
            }

            default:
                this.host.eventLogger.setActive(true);
        }
    }
}
