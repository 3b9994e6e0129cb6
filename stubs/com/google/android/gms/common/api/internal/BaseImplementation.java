// Stand-in for Google Play services' com.google.android.gms.common.api.internal.BaseImplementation (its ApiMethodImpl base).
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public class BaseImplementation {
    public abstract static class ApiMethodImpl {
        public final Api api;
        public final GoogleApiClient client;

        protected ApiMethodImpl(Api api, GoogleApiClient client) {
            this.api = api;
            this.client = client;
        }
    }
}
