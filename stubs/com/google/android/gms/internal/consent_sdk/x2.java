// Stand-in for the User Messaging Platform's internal (shrunk) class com.google.android.gms.internal.consent_sdk.x2: holds its parent y2.
package com.google.android.gms.internal.consent_sdk;

public class x2 {
    public final y2 a;

    public x2(y2 parent) {
        this.a = parent;
    }
}
