// Stand-in for Nearby Connections' shrunk client com.google.android.gms.internal.nearby.c (the calls the operations
// hand it, the constructor its builder calls and the id field b it sets, the Status of a code, the service getService hands out): no Play services here, so each call to the
// Nearby service fails at once.
package com.google.android.gms.internal.nearby;

import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.nearby.connection.DiscoveryOptions;
import com.google.android.gms.nearby.connection.Payload;

public class c implements Api.Client {
    public final ClientSettings clientSettings;
    public final Context context;
    public final Looper looper;
    public final ConnectionCallbacks connectionCallbacks;
    public final OnConnectionFailedListener connectionFailedListener;
    public long b;

    public c(ClientSettings clientSettings, Context context, Looper looper, ConnectionCallbacks connectionCallbacks,
            OnConnectionFailedListener connectionFailedListener) {
        this.clientSettings = clientSettings;
        this.context = context;
        this.looper = looper;
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = connectionFailedListener;
    }

    public void i(BaseImplementation.ApiMethodImpl call, String endpointId) {
        throw unavailable();
    }

    public void c(BaseImplementation.ApiMethodImpl call, String serviceId, ListenerHolder listener, DiscoveryOptions options) {
        throw unavailable();
    }

    public void k(BaseImplementation.ApiMethodImpl call, String[] endpointIds, Payload payload) {
        throw unavailable();
    }

    // The connected service's proxy; never connected here.
    public IInterface getService() {
        throw unavailable();
    }

    // The Status of a Nearby status code.
    public static Status e(int statusCode) {
        return new Status(statusCode, null);
    }

    private static IllegalStateException unavailable() {
        return new IllegalStateException("Google Play services are not available");
    }
}
