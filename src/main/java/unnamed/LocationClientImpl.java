/*
 * Location client that owns a listener manager built from the base client's service broker and
 * clears its listeners when disconnecting. disconnect holds the manager's lock for the whole
 * teardown, so listener removal and the base disconnect do not interleave with other code that
 * synchronizes on the same manager.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

public final class LocationClientImpl extends LocationBaseClient {
    public final LocationListenerManager listenerManager;

    public LocationClientImpl(ClientSetup setup, Context context, Looper looper, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        super(setup, context, looper, connectionCallbacks, onConnectionFailedListener);
        this.listenerManager = new LocationListenerManager(serviceBroker);
    }

    @Override
    public final void disconnect() {
        LocationListenerManager manager = this.listenerManager;
        synchronized (manager) {
            // Listeners are removed only while still connected; a failure is logged, and the base
            // disconnect still runs.
            if (isConnected()) {
                try {
                    manager.removeAllListeners();
                    manager.getClass();
                } catch (Exception e) {
                    Log.e("LocationClientImpl", "Client disconnected before listeners could be cleaned up", e);
                }
            }
            super.disconnect();
        }
    }

    @Override
    public final boolean usesClientTelemetry() {
        return true;
    }
}
