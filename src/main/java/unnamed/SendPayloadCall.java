/*
 * Status-returning API call that, when executed, hands itself, the endpoint id and the payload to
 * the client's k method.
 */
package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.nearby.connection.Payload;

public final class SendPayloadCall extends StatusApiCall {
    public final String endpointId;
    public final Payload payload;

    /**
     * The single endpointId is wrapped in an array, so each call passes exactly one endpoint id.
     */
    @Override
    public final void doExecute(Api.AnyClient anyClient) {
        ((com.google.android.gms.internal.nearby.c) anyClient).k(this, new String[]{this.endpointId}, this.payload);
    }

    public SendPayloadCall(GoogleApiClient googleApiClient, String endpointId, Payload payload) {
        super(googleApiClient);
        this.endpointId = endpointId;
        this.payload = payload;
    }
}
