// Stand-in for Google Play services' com.google.android.gms.common.api.GoogleApiClient (no members are called), with its
// connection listener interfaces (none of their members is called either).
package com.google.android.gms.common.api;

public abstract class GoogleApiClient {
    public interface ConnectionCallbacks extends com.google.android.gms.common.api.internal.ConnectionCallbacks {
    }

    public interface OnConnectionFailedListener extends com.google.android.gms.common.api.internal.OnConnectionFailedListener {
    }
}
