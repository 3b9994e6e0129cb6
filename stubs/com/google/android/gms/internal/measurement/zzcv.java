// Stand-in for Google Analytics' shrunk upload-batches callback interface com.google.android.gms.internal.measurement.zzcv
// (its single call, shrunk to zze).
package com.google.android.gms.internal.measurement;

public interface zzcv {
    void zze();
}
