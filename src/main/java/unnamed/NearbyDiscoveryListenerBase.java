/*
 * Receives binder transactions for the Nearby discovery listener interface and turns each known
 * code into a typed call on an abstract handler. Each branch reads one parcelable, checks that
 * nothing is left in the parcel, then dispatches.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.internal.nearby.zzkc;
import com.google.android.gms.internal.nearby.zzlc;
import com.google.android.gms.internal.nearby.zzle;
import com.google.android.gms.internal.nearby.zzlg;
import com.google.android.gms.internal.nearby.zzlq;

public abstract class NearbyDiscoveryListenerBase extends RemoteInterfaceStub implements zzkc {

    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code == 2) {
            zzle found = (zzle) NearbyParcelWriter.readTypedObject(data, zzle.CREATOR);
            NearbyParcelWriter.enforceNoDataAvail(data);
            W(found);
        } else if (code == 3) {
            zzlg lost = (zzlg) NearbyParcelWriter.readTypedObject(data, zzlg.CREATOR);
            NearbyParcelWriter.enforceNoDataAvail(data);
            A(lost);
        } else if (code == 4) {
            // Code 4 is read and checked but passed to no handler; the method still returns true.
            zzlq ignored = (zzlq) NearbyParcelWriter.readTypedObject(data, zzlq.CREATOR);
            NearbyParcelWriter.enforceNoDataAvail(data);
        } else {
            // Unknown codes return false, so they count as unhandled.
            if (code != 5) {
                return false;
            }
            zzlc event = (zzlc) NearbyParcelWriter.readTypedObject(data, zzlc.CREATOR);
            NearbyParcelWriter.enforceNoDataAvail(data);
            s0(event);
        }
        return true;
    }

    public NearbyDiscoveryListenerBase() {
        // This descriptor must match the one the remote side uses for the listener interface.
        super("com.google.android.gms.nearby.internal.connection.IDiscoveryListener");
    }
}
