// Stand-in for Nearby Connections' com.google.android.gms.nearby.connection.EndpointDiscoveryCallback (the member
// called here): the app's callback for an endpoint that is no longer found.
package com.google.android.gms.nearby.connection;

public abstract class EndpointDiscoveryCallback {
    public abstract void onEndpointLost(String endpointId);
}
