// Stand-in for Nearby Connections' com.google.android.gms.nearby.connection.ConnectionLifecycleCallback (the members
// called here): the app's callback for a connection's result and its end.
package com.google.android.gms.nearby.connection;

public abstract class ConnectionLifecycleCallback {
    public abstract void onConnectionResult(String endpointId, ConnectionResolution resolution);

    public abstract void onDisconnected(String endpointId);
}
