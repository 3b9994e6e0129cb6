// Stand-in for Google Play services' com.google.android.gms.common.api.internal.BaseImplementation (its ApiMethodImpl base,
// and the ResultHolder a call's result or failure Status is set on).
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public class BaseImplementation {
    public abstract static class ApiMethodImpl {
        public final Api api;
        public final GoogleApiClient client;

        protected ApiMethodImpl(Api api, GoogleApiClient client) {
            this.api = api;
            this.client = client;
        }

        // The form whose Api the shrunk subclass (unnamed.StatusApiCall) no longer names.
        protected ApiMethodImpl(GoogleApiClient client) {
            this(null, client);
        }

        protected abstract Result createFailedResult(Status status);

        protected abstract void doExecute(Api.AnyClient client) throws RemoteException;
    }

    public interface ResultHolder<R> {
        void setResult(R result);

        void setFailedResult(Status status);
    }
}
