/*
 * Builds the client for a Play services Api: buildClient receives the context, looper, client
 * settings and both connection callbacks, and returns a new ApiServiceClient wired to them.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

public final class ClientBuilder extends Api.AbstractClientBuilder {
    @Override  // com.google.android.gms.common.api.Api$AbstractClientBuilder
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        // A non-null options of any type other than Api.ApiOptions.NoOptions makes this cast throw
        // ClassCastException.
        Api.ApiOptions.NoOptions noOptions = (Api.ApiOptions.NoOptions)options;
        // The fixed value 457 is handed to ApiServiceClient along with the settings and callbacks.
        return new ApiServiceClient(context, looper, 457, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }
}
