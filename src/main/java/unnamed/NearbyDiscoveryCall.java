/*
 * A Google Play services API call that starts Nearby discovery. It keeps the service id, listener
 * holder and discovery options. When executed, it hands them, together with itself, to the
 * connected client.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.nearby.connection.DiscoveryOptions;

public final class NearbyDiscoveryCall extends StatusApiCall {

    public final ListenerHolder listenerHolder;

    public final DiscoveryOptions options;

    public final String serviceId;

    public NearbyDiscoveryCall(GoogleApiClient googleApiClient, String serviceId, ListenerHolder listenerHolder, DiscoveryOptions options) {
        super(googleApiClient);
        this.serviceId = serviceId;
        this.listenerHolder = listenerHolder;
        this.options = options;
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((com.google.android.gms.internal.nearby.c) anyClient).c(this, this.serviceId, this.listenerHolder, this.options);
    }
}
