// Stand-in for Nearby Connections' com.google.android.gms.nearby.connection.PayloadCallback (the member called here):
// the app's callback for a payload received from an endpoint.
package com.google.android.gms.nearby.connection;

public abstract class PayloadCallback {
    public abstract void onPayloadReceived(String endpointId, Payload payload);
}
