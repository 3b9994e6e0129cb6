/*
 * Sends one remote call for a given UWB address to a bound service. accept takes the client
 * tracker and a task completion source, builds a request holding the address bytes and a callback
 * tied to that task, writes the request into a parcel and transacts it. The mode fixed at
 * construction picks the request type and the transaction code.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.nearby.zznz;
import com.google.android.gms.internal.nearby.zzqe;
import com.google.android.gms.internal.nearby.zzqq;
import com.google.android.gms.nearby.uwb.UwbAddress;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class UwbAddressCall implements RemoteCall {

    public final int mode;
    public final UwbAddress address;

    @Override
    public final void accept(Object obj, Object obj2) throws RemoteException {
        int mode = this.mode;
        ClientServiceTracker clientServiceTracker = (ClientServiceTracker) obj;
        TaskCompletionSource<Boolean> taskCompletionSource = (TaskCompletionSource) obj2;
        // Mode 0 sends a request built from zzqe under code 1009. Any other mode, negatives
        // included, sends one built from zznz under code 1008.
        switch (mode) {
            case 0: {
                IRemoteService service = (IRemoteService) clientServiceTracker.getService();
                zzqe zzqeVar = new zzqe();
                zzqq zzqqVar = new zzqq();
                zzqqVar.f = this.address.getAddress();
                zzqeVar.g = zzqqVar;
                // accept never sets the task result itself, and the completion source reaches the
                // service only inside this callback wrapper.
                zzqeVar.f = new TaskResultCallback(taskCompletionSource);
                Parcel parcel = service.obtainData();
                ParcelHelper.writeParcelable(parcel, zzqeVar);
                service.transact(1009, parcel);
                return;
            }
            default: {
                IRemoteService service = (IRemoteService) clientServiceTracker.getService();
                zznz zznzVar = new zznz();
                zzqq zzqqVar = new zzqq();
                zzqqVar.f = this.address.getAddress();
                zznzVar.g = zzqqVar;
                zznzVar.f = new TaskResultCallback(taskCompletionSource);
                Parcel parcel = service.obtainData();
                ParcelHelper.writeParcelable(parcel, zznzVar);
                service.transact(1008, parcel);
                return;
            }
        }
    }

    public UwbAddressCall(ServiceCallbacks callback, UwbAddress uwbAddress, int mode) {
        this.mode = mode;
        this.address = uwbAddress;
    }
}
