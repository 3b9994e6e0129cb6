/*
 * Status API call that runs on the Nearby client. It writes a freshly constructed zzna request
 * into a parcel obtained from the remote service and sends it with transaction code 2010.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.nearby.zzna;

public final class ServiceRequest extends StatusApiCall {
    public ServiceRequest(GoogleApiClient googleApiClient) {
        super(googleApiClient);
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        // The client must be the Nearby c client whose service is a NearbyServiceProxy, and any
        // other type fails this cast.
        RemoteService service = (NearbyServiceProxy) ((com.google.android.gms.internal.nearby.c) anyClient).getService();
        zzna request = new zzna();
        Parcel parcel = service.obtainParcel();
        NearbyParcelWriter.writeParcelable(parcel, request);
        service.transact(2010, parcel);
    }
}
