/*
 * One Function0 class that stands for three deferred calls on HandleInvocationsFromAdViewer,
 * chosen by kind, each given the stored AdObject.
 */
package unnamed;

import com.unity3d.ads.core.data.model.AdObject;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;

import kotlin.jvm.functions.Function0;

public final class AdObjectInvoker implements Function0 {
    public final int kind;
    public final AdObject adObject;

    public AdObjectInvoker(AdObject adObject, int i) {
        this.kind = i;
        this.adObject = adObject;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 calls b, kind 1 calls S, and every other value, not only 2, falls through to Q.
        switch (this.kind) {
            case 0:
                return HandleInvocationsFromAdViewer.b(this.adObject);
            case 1:
                return HandleInvocationsFromAdViewer.S(this.adObject);
            default:
                return HandleInvocationsFromAdViewer.Q(this.adObject);
        }
    }
}
