// Stand-in for ARCore's shrunk parcel helper com.google.ar.core.dependencies.e: c writes an interface's binder (or null).
package com.google.ar.core.dependencies;

import android.os.IInterface;
import android.os.Parcel;

public final class e {
    private e() {
    }

    public static void c(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
