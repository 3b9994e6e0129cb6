// Stand-in for Google Analytics for Firebase's internal (shrunk) class com.google.android.gms.measurement.internal.zzov (its value field g).
package com.google.android.gms.measurement.internal;

public class zzov {
    public Object g;
}
