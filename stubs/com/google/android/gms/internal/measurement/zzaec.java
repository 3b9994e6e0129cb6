// Stand-in for Google Analytics for Firebase's internal (shrunk) converter com.google.android.gms.internal.measurement.zzaec: maps a stored int to its value.
package com.google.android.gms.internal.measurement;

public interface zzaec {
    Object zza(int value);
}
