/*
 * Sends a named byte payload to one endpoint through the nearby client's service. The constructor
 * only stores the endpoint, name, payload and two listener holders. doExecute packs them into a
 * zzmk parameter object, wraps the holders and this operation in callback objects, and passes that
 * object to sendPayload.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.internal.nearby.zzmk;

public final class SendPayloadOperation extends StatusApiCall {
    public final ListenerHolder callbackHolder;
    public final String endpointId;
    public final byte[] payload;
    public final String payloadName;
    public final ListenerHolder statusHolder;

    public SendPayloadOperation(GoogleApiClient googleApiClient, String str, String str2, byte[] bArr, ListenerHolder listenerHolder, ListenerHolder listenerHolder2) {
        super(googleApiClient);
        this.endpointId = str;
        this.payloadName = str2;
        this.payload = bArr;
        this.callbackHolder = listenerHolder;
        this.statusHolder = listenerHolder2;
    }

    /**
     * The status holder is wrapped together with the client's context, and the callback holder is
     * wrapped on its own. The payload array goes in by reference.
     */
    @Override // com.google.android.gms.common.api.internal.BaseImplementation$ApiMethodImpl
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        AbstractGmsClient gmsClient = (com.google.android.gms.internal.nearby.c) anyClient;
        NearbyService service = (NearbyService) gmsClient.getService();
        zzmk params = new zzmk();
        params.f = new PayloadCallbackHolder(this);
        params.i = this.endpointId;
        params.j = this.payloadName;
        params.k = this.payload;
        params.g = new ConnectionEventListenerStub(gmsClient.getContext(), this.statusHolder);
        params.h = new CallbackWrapper(this.callbackHolder);
        service.sendPayload(params);
    }
}
