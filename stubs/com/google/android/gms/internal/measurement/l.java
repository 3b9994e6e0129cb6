// Stand-in for Google Analytics for Firebase's internal (shrunk) message builder com.google.android.gms.internal.measurement.l: b is the message it edits.
package com.google.android.gms.internal.measurement;

public class l {
    public n b;

    public l(n message) {
        this.b = message;
    }

    // The stand-in's messages are never shared or frozen, so there is nothing to copy before a write.
    public final void g() {
    }
}
