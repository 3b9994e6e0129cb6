/*
 * Api client builder that creates a GmsServiceClient bound to the given looper, settings and
 * connection callbacks.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

public final class IgniteClientBuilder extends Api.AbstractClientBuilder {
  @Override
  public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
    // The options argument is ignored; the fixed value 69 is passed on as is.
    return new GmsServiceClient(context, looper, 69, clientSettings, connectionCallbacks, onConnectionFailedListener);
  }
}
