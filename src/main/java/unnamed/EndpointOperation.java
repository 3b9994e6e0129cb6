/*
 * Binds one endpoint id to an API call on a Google API client. On execution it hands itself and
 * that id to the nearby client.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public final class EndpointOperation extends StatusApiCall {
    public final String endpointId;

    public EndpointOperation(GoogleApiClient googleApiClient, String endpointId) {
        super(googleApiClient);
        this.endpointId = endpointId;
    }

    /**
     * The client is cast to nearby.c, so any other client type fails here.
     */
    @Override // com.google.android.gms.common.api.internal.BaseImplementation$ApiMethodImpl
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((com.google.android.gms.internal.nearby.c) anyClient).i(this, this.endpointId);
    }
}
