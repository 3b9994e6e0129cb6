// Stand-in for Google Analytics for Firebase's internal (shrunk) message com.google.android.gms.internal.measurement.z0.
package com.google.android.gms.internal.measurement;

public class z0 {
}
