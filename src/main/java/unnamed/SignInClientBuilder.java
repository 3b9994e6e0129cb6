/*
 * Builds SignInServiceClient instances for the Api framework from the given context, looper,
 * settings and callbacks.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

/**
 * Builder class for {@link SignInServiceClient} clients.
 */
public final class SignInClientBuilder extends Api.AbstractClientBuilder {
    /**
     * Creates a {@link SignInServiceClient}
     */
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options, ConnectionCallbacks callbacks, OnConnectionFailedListener listener) {
        // The cast requires options to be NoOptions, so any other options object throws
        // ClassCastException here.
        Api.ApiOptions.NoOptions specificOptions = (Api.ApiOptions.NoOptions) options;
        // 300 is passed as a fixed value, and options play no part in the client built.
        return new SignInServiceClient(context, looper, 300, settings, callbacks, listener);
    }
}
