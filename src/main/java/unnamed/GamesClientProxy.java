/*
 * Binder proxy for the Play Games interface zzal: O writes the callback's binder and a fixed
 * server-client id string into a parcel from obtainParcel and sends it through
 * RemoteService.transact as transaction code 2.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.games_v2.zzal;

public final class GamesClientProxy extends RemoteService implements zzal {
    @Override // com.google.android.gms.internal.games_v2.zzal
    public final void O(ServerClientCallback callback) throws RemoteException {
        Parcel parcel = obtainParcel();
        int ignored = ParcelUtils.version;
        parcel.writeStrongBinder(callback);
        parcel.writeString("unusedServerClientId");
        transact(2, parcel);
    }

    public GamesClientProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
