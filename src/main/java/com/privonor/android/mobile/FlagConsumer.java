/*
 * Captures one boolean and, when handed a config proxy state, writes it to one of twelve settings
 * chosen by kind. Kinds 0 to 6 target Common settings and take a Common proxy state. Kinds 7 and
 * up, and any negative kind, target Payments settings and take a Payments proxy state, so the
 * state passed to accept must match the kind's group.
 */
package com.privonor.android.mobile;

import java.util.function.Consumer;

/* Applies the captured flag to the config setting selected by kind. */
public final class FlagConsumer implements Consumer {
    public final int kind;
    /**
     * This is a primitive boolean, so it cannot be null, and the same value is applied on every
     * accept call.
     */
    public final boolean flag;

    public FlagConsumer(boolean flag, int kind) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object t) {
        // For example, kind 5 with flag true calls applySandboxEnabled(true, state), while kind 12
        // falls to the default and calls applyQueryCancellationReasonEnabled.
        switch (this.kind) {
            case 0:
                // The cast to Common.ProxyState throws ClassCastException if accept receives a
                // Payments proxy state for a Common kind.
                ConfigWithoutIntegration.Common.applyFetchPersonalizedProductsOnly(this.flag, (ConfigWithoutIntegration.Common.ProxyState) t);
                return;
            case 1:
                ConfigWithoutIntegration.Common.applyUseGeoLocaleOnProductQuery(this.flag, (ConfigWithoutIntegration.Common.ProxyState) t);
                return;
            case 2:
                ConfigWithoutIntegration.Common.applySkipNonExistentProductsOnQuery(this.flag, (ConfigWithoutIntegration.Common.ProxyState) t);
                return;
            case 3:
                ConfigWithoutIntegration.Common.applyDeferredAuthenticationEnabled(this.flag, (ConfigWithoutIntegration.Common.ProxyState) t);
                return;
            case 4:
                ConfigWithoutIntegration.Common.applyFallbackToDeviceLocale(this.flag, (ConfigWithoutIntegration.Common.ProxyState) t);
                return;
            case 5:
                ConfigWithoutIntegration.Common.applySandboxEnabled(this.flag, (ConfigWithoutIntegration.Common.ProxyState) t);
                return;
            case 6:
                ConfigWithoutIntegration.Common.applyDebugEnabled(this.flag, (ConfigWithoutIntegration.Common.ProxyState) t);
                return;
            case 7:
                ConfigWithoutIntegration.Payments.applyInvokePurchasesUpdatedForMissingOrderId(this.flag, (ConfigWithoutIntegration.Payments.ProxyState) t);
                return;
            case 8:
                ConfigWithoutIntegration.Payments.applyEmailCollectionConsentOptInEnabled(this.flag, (ConfigWithoutIntegration.Payments.ProxyState) t);
                return;
            case 9:
                ConfigWithoutIntegration.Payments.applyBuyButtonSolutionEnabled(this.flag, (ConfigWithoutIntegration.Payments.ProxyState) t);
                return;
            case 10:
                ConfigWithoutIntegration.Payments.applyRedirectAppRelaunch(this.flag, (ConfigWithoutIntegration.Payments.ProxyState) t);
                return;
            default:
                ConfigWithoutIntegration.Payments.applyQueryCancellationReasonEnabled(this.flag, (ConfigWithoutIntegration.Payments.ProxyState) t);
                return;
        }
    }
}
