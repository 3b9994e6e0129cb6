// Stand-in for Google Analytics for Firebase's internal (shrunk) marker interface com.google.android.gms.internal.measurement.zzafd.
package com.google.android.gms.internal.measurement;

public interface zzafd {
}
