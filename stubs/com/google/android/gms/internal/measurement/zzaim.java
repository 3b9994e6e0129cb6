// Stand-in for Google Analytics measurement's shrunk flag-values interface com.google.android.gms.internal.measurement.zzaim
// (LazySupplier only hands it out; none of its members are called).
package com.google.android.gms.internal.measurement;

public interface zzaim {
}
