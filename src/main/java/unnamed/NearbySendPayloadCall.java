/*
 * Status-returning Google API call that, when executed, sends a byte payload to a list of
 * recipient endpoint ids through the Nearby connection client.
 */
package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.nearby.connection.Payload;

import java.util.List;

public final class NearbySendPayloadCall extends StatusApiCall {
    public final List recipients;
    public final byte[] payloadBytes;

    public NearbySendPayloadCall(GoogleApiClient googleApiClient, List list, byte[] bArr) {
        super(googleApiClient);
        this.recipients = list;
        this.payloadBytes = bArr;
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) {
        com.google.android.gms.internal.nearby.c nearbyClient = (com.google.android.gms.internal.nearby.c) anyClient;
        List list = this.recipients;
        // The recipient list is turned into a String array, and the bytes are wrapped as a
        // Payload, at execution time rather than at construction.
        nearbyClient.k(this, (String[]) list.toArray(new String[0]), Payload.fromBytes(this.payloadBytes));
    }
}
