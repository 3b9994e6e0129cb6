/*
 * Gives the y2 base type the zzrr interface, passing its z2 source straight to the superclass
 * constructor.
 */
package unnamed;

import com.google.android.gms.internal.consent_sdk.zzrr;

public final class ConsentResponseWrapper extends com.google.android.gms.internal.consent_sdk.y2 implements zzrr {
    public ConsentResponseWrapper(com.google.android.gms.internal.consent_sdk.z2 source) {
        super(source);
    }
}
