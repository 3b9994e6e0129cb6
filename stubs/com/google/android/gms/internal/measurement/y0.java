// Stand-in for Google Analytics for Firebase's internal (shrunk) builder com.google.android.gms.internal.measurement.y0: holds the message it edits.
package com.google.android.gms.internal.measurement;

public class y0 {
    public z0 b;

    public y0(z0 message) {
        this.b = message;
    }
}
