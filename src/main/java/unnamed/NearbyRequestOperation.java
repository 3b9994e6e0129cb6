/*
 * A GoogleApiClient status call whose execution sends a newly built zzna request to the nearby
 * service as a Parcel under transaction code 2010.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.nearby.zzna;

public final class NearbyRequestOperation extends StatusApiCall {
    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        // The client's service must be a NearbyServiceProxy; any other service type throws
        // ClassCastException here.
        RemoteService nearbyClient = (NearbyServiceProxy) ((com.google.android.gms.internal.nearby.c) anyClient).getService();
        zzna request = new zzna();
        Parcel parcel = nearbyClient.obtainParcel();
        // The request must be written into the parcel before transact sends that parcel to the
        // service.
        NearbyParcelWriter.writeParcelable(parcel, request);
        nearbyClient.transact(2010, parcel);
    }

    public NearbyRequestOperation(GoogleApiClient googleApiClient) {
        super(googleApiClient);
    }
}
