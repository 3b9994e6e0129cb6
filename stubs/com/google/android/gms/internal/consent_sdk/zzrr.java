// Stand-in for the User Messaging Platform's internal (shrunk) marker interface com.google.android.gms.internal.consent_sdk.zzrr.
package com.google.android.gms.internal.consent_sdk;

public interface zzrr {
}
