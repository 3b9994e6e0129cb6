package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.play_billing.zzaj;

/**
 * Binder stub that handles only transaction code 1 and passes the Bundle read from it to zza.
 */
public abstract class BundleCallbackStub extends RemoteInterfaceStub implements zzaj
{

    @Override
    public final boolean handleTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        // Any other code returns false, marking the transaction as not handled here.
        if (i != 1) {
            return false;
        }
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle bundle = parcel.readTypedObject(creator);
        // Reading the parcel finishes before zza runs.
        parcel.enforceNoDataAvail();
        zza(bundle);
        return true;
    }

    public BundleCallbackStub(String descriptor) {
        super(descriptor);
    }
}
