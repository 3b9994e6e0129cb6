// Stand-in for Google Analytics for Firebase's internal (shrunk) class com.google.android.gms.measurement.internal.w: l is the measurement host it belongs to.
package com.google.android.gms.measurement.internal;

public class w {
    public Object l;
}
