// Stand-in for Google Analytics for Firebase's internal (shrunk) int list com.google.android.gms.internal.measurement.zzaeb.
package com.google.android.gms.internal.measurement;

public interface zzaeb {
    int z(int index);

    int size();
}
