/*
 * Binds a BillingClientImplPrivonor to one of three Function steps: kind 0 attaches a loaded-event
 * listener, kind 1 detaches one, and any other kind handles a BillingResult. Attach and detach
 * take the same listener type, so both act on the one client captured here.
 */
package com.privonor.android.mobile;

import java.util.function.Function;

public final class PrivonorListenerFunction implements Function {

    public final BillingClientImplPrivonor privonor;
    // selects which handler runs
    public final int kind;

    public PrivonorListenerFunction(BillingClientImplPrivonor privonor, int kind) {
        this.privonor = privonor;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object either) {
        switch (kind) {
            case 0:
                return BillingClientImplPrivonor.attachLoadedListener(privonor, (ConfigWithoutIntegration.Payments.EventListeners.ILoadedListener) either);
            case 1:
                return BillingClientImplPrivonor.detachLoadedListener(privonor, (ConfigWithoutIntegration.Payments.EventListeners.ILoadedListener) either);
            default:
                return BillingClientImplPrivonor.handleBillingResult(privonor, (BillingResult) either);
        }
    }
}
