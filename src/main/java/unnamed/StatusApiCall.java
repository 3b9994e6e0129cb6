/*
 * Base class for Google Play services API calls whose result is a Status: when a call fails, that
 * Status is itself returned as the result, and the constructor binds the call to a
 * GoogleApiClient.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

public abstract class StatusApiCall extends BaseImplementation.ApiMethodImpl {
    @Override
    public final Result createFailedResult(Status status) {
        return status;
    }

    public StatusApiCall(GoogleApiClient googleApiClient) {
        super(googleApiClient);
    }
}
