// Stand-in for Google Play services' com.google.android.gms.common.api.Api (an API that clients are built for; no members are called),
// with its ApiOptions marker interfaces and the AnyClient that a call runs on.
package com.google.android.gms.common.api;

public class Api {
    public interface AnyClient {
    }

    public interface ApiOptions {
        interface Optional extends ApiOptions {
        }
    }
}
