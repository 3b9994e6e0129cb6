// Stand-in for Google Play services' com.google.android.gms.common.api.Api (an API that clients are built for; no members are called),
// with its ApiOptions marker interfaces and NoOptions, the AnyClient that a call runs on, the Client, its key, and the
// AbstractClientBuilder whose listener-taking buildClient hands on to the one a builder implements.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

public class Api {
    public interface AnyClient {
    }

    public interface Client extends AnyClient {
    }

    public static final class ClientKey<C extends Client> {
    }

    public interface ApiOptions {
        interface Optional extends ApiOptions {
        }

        final class NoOptions implements ApiOptions {
        }
    }

    public abstract static class AbstractClientBuilder<T extends Client, O> {
        public T buildClient(Context context, Looper looper, ClientSettings settings, O options,
                GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
            return buildClient(context, looper, settings, options, (ConnectionCallbacks) callbacks, (OnConnectionFailedListener) listener);
        }

        public T buildClient(Context context, Looper looper, ClientSettings settings, O options,
                ConnectionCallbacks callbacks, OnConnectionFailedListener listener) {
            throw new UnsupportedOperationException("buildClient must be implemented");
        }
    }
}
