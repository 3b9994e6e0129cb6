/*
 * Keeps a Play services client's settings, context and looper, together with the connection
 * callbacks and the connection-failure listener. Each is stored as passed in a final public field.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

/**
 * The Play services client that GmsClientBuilder builds: keeps the settings, context, looper and
 * listeners it is built with.
 */
public final class ServiceApiClient implements Api.Client {
    public final ClientSettings clientSettings;
    public final Context context;
    public final Looper looper;
    public final GoogleApiClient.ConnectionCallbacks connectionCallbacks;
    public final GoogleApiClient.OnConnectionFailedListener connectionFailedListener;

    /**
     * Assigns without checks, so a null argument stays null, and no field changes after
     * construction.
     */
    public ServiceApiClient(ClientSettings clientSettings, Context context, Looper looper, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        this.clientSettings = clientSettings;
        this.context = context;
        this.looper = looper;
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = connectionFailedListener;
    }
}
