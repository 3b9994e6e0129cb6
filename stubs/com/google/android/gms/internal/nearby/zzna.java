// Stand-in for Nearby's shrunk request com.google.android.gms.internal.nearby.zzna, built empty by the operations that
// send it (transaction 2010): it carries no field here, so it writes nothing.
package com.google.android.gms.internal.nearby;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzna implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
