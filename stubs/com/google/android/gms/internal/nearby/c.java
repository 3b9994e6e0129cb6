// Stand-in for Nearby Connections' shrunk client com.google.android.gms.internal.nearby.c (the calls the operations
// hand it): no Play services here, so each call to the Nearby service fails at once.
package com.google.android.gms.internal.nearby;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.nearby.connection.DiscoveryOptions;
import com.google.android.gms.nearby.connection.Payload;

public class c implements Api.AnyClient {
    public void i(BaseImplementation.ApiMethodImpl call, String endpointId) {
        throw unavailable();
    }

    public void c(BaseImplementation.ApiMethodImpl call, String serviceId, ListenerHolder listener, DiscoveryOptions options) {
        throw unavailable();
    }

    public void k(BaseImplementation.ApiMethodImpl call, String[] endpointIds, Payload payload) {
        throw unavailable();
    }

    private static IllegalStateException unavailable() {
        return new IllegalStateException("Google Play services are not available");
    }
}
