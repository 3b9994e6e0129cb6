// Stand-in for Google Play Billing's internal (shrunk) class com.google.android.gms.internal.play_billing.o: c is its shared instance.
package com.google.android.gms.internal.play_billing;

public class o {
    public static final o c = new o();
}
