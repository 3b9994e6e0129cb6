// Stand-in for Google Analytics for Firebase's internal (shrunk) message com.google.android.gms.internal.measurement.t0: seven boolean flags.
package com.google.android.gms.internal.measurement;

public class t0 extends n {
    public final boolean[] flags = new boolean[7];

    public final void F(boolean v) {
        flags[0] = v;
    }

    public final void G(boolean v) {
        flags[1] = v;
    }

    public final void H(boolean v) {
        flags[2] = v;
    }

    public final void I(boolean v) {
        flags[3] = v;
    }

    public final void J(boolean v) {
        flags[4] = v;
    }

    public final void K(boolean v) {
        flags[5] = v;
    }

    public final void L(boolean v) {
        flags[6] = v;
    }
}
