// Stand-in for the User Messaging Platform's internal (shrunk) class com.google.android.gms.internal.consent_sdk.y2: holds the message it wraps.
package com.google.android.gms.internal.consent_sdk;

public class y2 {
    public final z2 a;

    public y2(z2 message) {
        this.a = message;
    }
}
