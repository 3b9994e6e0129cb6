/*
 * Builds the Nearby Connections client for the Google API client framework. The options object is
 * cast to ConnectionsOptions, and the settings, context, looper and both callbacks are passed to
 * the client constructor.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.nearby.connection.ConnectionsOptions;

public final class ConnectionsClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        ConnectionsOptions options = (ConnectionsOptions) obj;
        com.google.android.gms.internal.nearby.c client = new com.google.android.gms.internal.nearby.c(clientSettings, context, looper, connectionCallbacks, onConnectionFailedListener);
        // The client's b field is set to the client's own hashCode before it is returned.
        client.b = client.hashCode();
        return client;
    }
}
