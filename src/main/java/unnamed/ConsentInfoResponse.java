/*
 * Consent SDK message type that only passes its message to the superclass and implements zzrr.
 */
package unnamed;

import com.google.android.gms.internal.consent_sdk.zzrr;

public final class ConsentInfoResponse extends com.google.android.gms.internal.consent_sdk.y2 implements zzrr {
    public ConsentInfoResponse(com.google.android.gms.internal.consent_sdk.z2 message) {
        super(message);
    }
}
