// Stand-in for Google Play Billing's internal (shrunk) enum-lite marker interface com.google.android.gms.internal.play_billing.zzfk.
package com.google.android.gms.internal.play_billing;

public interface zzfk {
}
