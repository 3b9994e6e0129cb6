// Stand-in for Google Analytics for Firebase's internal (shrunk) component base com.google.android.gms.measurement.internal.q: keeps its measurement host.
package com.google.android.gms.measurement.internal;

public abstract class q {
    public final Object a;

    public q(Object host) {
        this.a = host;
    }
}
