/*
 * Subclass of x2 implementing zzrr that passes its parent to the superclass and adds nothing else.
 */
package unnamed;

import com.google.android.gms.internal.consent_sdk.zzrr;

public final class ConsentRequestStub extends com.google.android.gms.internal.consent_sdk.x2 implements zzrr {
   public ConsentRequestStub(com.google.android.gms.internal.consent_sdk.y2 parent) {
      super(parent);
   }
}
