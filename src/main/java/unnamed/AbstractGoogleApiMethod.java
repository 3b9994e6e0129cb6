/*
 * Abstract base for Google Play services API calls; its constructor hands the Api descriptor and
 * client unchanged to ApiMethodImpl.
 */
package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.BaseImplementation;

public abstract class AbstractGoogleApiMethod extends BaseImplementation.ApiMethodImpl {
    public AbstractGoogleApiMethod(Api api, GoogleApiClient googleApiClient) {
        super(api, googleApiClient);
    }
}
