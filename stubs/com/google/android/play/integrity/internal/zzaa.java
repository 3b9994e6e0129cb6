// Stand-in for Play Integrity's internal (shrunk) provider interface com.google.android.play.integrity.internal.zzaa: zza() gives the value.
package com.google.android.play.integrity.internal;

public interface zzaa {
    Object zza();
}
