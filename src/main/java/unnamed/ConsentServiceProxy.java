/*
 * Attaches the zzrr interface to the x2 base, passing the delegate straight to it.
 */
package unnamed;

import com.google.android.gms.internal.consent_sdk.zzrr;

public final class ConsentServiceProxy extends com.google.android.gms.internal.consent_sdk.x2 implements zzrr {

    public ConsentServiceProxy(com.google.android.gms.internal.consent_sdk.y2 delegate) {
        super(delegate);
    }
}
