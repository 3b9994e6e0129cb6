// Stand-in for Google Analytics' shrunk event-interceptor interface com.google.android.gms.measurement.internal.zzjp
// (its interceptEvent, shrunk to b).
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public interface zzjp {
    void b(String origin, String name, Bundle params, long timestampMillis);
}
