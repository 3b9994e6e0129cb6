/*
 * A Function bound to a single BillingClientImplPrivonor that forwards each applied value to one
 * of three static methods. Variants 0 and 1 both expect an ILoadedListener, and any other variant
 * expects a BillingResult.
 */
package com.privonor.android.mobile;

import java.util.function.Function;

public final class ListenerFunction implements Function {
    public final BillingClientImplPrivonor privonor;
    public final /* synthetic */ int variant;

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0:
                return BillingClientImplPrivonor.createLoadedEventListener(this.privonor, (ConfigWithoutIntegration.Payments.EventListeners.ILoadedListener) obj);
            case 1:
                // Variants 0 and 1 accept the same input type, so only the stored variant tells
                // these two paths apart.
                return BillingClientImplPrivonor.launchEventListenerAdapter(this.privonor, (ConfigWithoutIntegration.Payments.EventListeners.ILoadedListener) obj);
            default:
                return BillingClientImplPrivonor.onAuthenticateResult(this.privonor, (BillingResult) obj);
        }
    }

    public /* synthetic */ ListenerFunction(BillingClientImplPrivonor privonor, int variant) {
        this.variant = variant;
        this.privonor = privonor;
    }
}
