/*
 * Forwards background state changes to every client held in BackgroundClients.clients. Each call
 * loops over the map's values while holding the BackgroundClients class lock, so the loop does not
 * overlap with other code that locks that class.
 */
package unnamed;

import com.google.android.gms.common.api.internal.BackgroundDetector;

import java.util.Collection;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

public final class BackgroundStateListener implements BackgroundDetector.BackgroundStateChangeListener {
    public static final AtomicReference listenerRef = new AtomicReference<>();

    @Override // com.google.android.gms.common.api.internal.BackgroundDetector.BackgroundStateChangeListener
    public final void onBackgroundStateChanged(boolean isInBackground) {
        Random random = BackgroundClients.random;
        synchronized (BackgroundClients.class) {
            for (BackgroundClient handler : (Collection<BackgroundClient>) BackgroundClients.clients.values()) {
                handler.onBackgroundChanged(isInBackground);
            }
        }
    }
}
