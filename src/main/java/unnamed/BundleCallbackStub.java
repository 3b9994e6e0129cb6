/*
 * Binder stub that accepts only transaction code 1, reads one Bundle from the parcel and hands it
 * to zza, which subclasses supply.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.internal.play_billing.zzaj;

public abstract class BundleCallbackStub extends RemoteInterfaceStub implements zzaj
{

    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Returning false for any other code lets the base class treat the call as unhandled.
        if (code != 1) {
            return false;
        }
        Bundle bundle = data.readTypedObject(Bundle.CREATOR);
        // Fails if the parcel holds bytes beyond the Bundle, so malformed calls never reach zza.
        data.enforceNoDataAvail();
        zza(bundle);
        return true;
    }

    public BundleCallbackStub(String descriptor) {
        super(descriptor);
    }
}
