// Stand-in for the User Messaging Platform's internal (shrunk) message com.google.android.gms.internal.consent_sdk.z2.
package com.google.android.gms.internal.consent_sdk;

public class z2 {
}
