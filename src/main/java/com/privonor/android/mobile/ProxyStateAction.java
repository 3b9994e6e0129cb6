/*
 * Applies one boolean config setting to a proxy state object as a Consumer, with the value
 * captured up front and kind choosing the setting. Kinds 0 to 6 write common settings and need a
 * ConfigWithoutIntegration.Common.ProxyState, while every other kind writes a payments setting and
 * needs a Payments.ProxyState; handing in the other type fails with ClassCastException inside
 * accept.
 */
package com.privonor.android.mobile;

import java.util.function.Consumer;

public final class ProxyStateAction implements Consumer {

    public final boolean newValue;
    // selects which proxy state setter runs
    public final int kind;

    /**
     * Takes the value first and kind second, the reverse of the ProxyStateIntegerAction
     * constructor.
     */
    public ProxyStateAction(boolean newValue, int kind) {
        this.kind = kind;
        this.newValue = newValue;
    }

    @Override
    public final void accept(Object state) {
        // Any kind above 10, or a negative one, falls through to the query-cancellation-reason setter instead of
        // failing.
        switch (kind) {
            // Each case casts state on its own because the target type differs between the common
            // kinds and the payments kinds, so no single cast can come before the switch.
            case 0:
                ConfigWithoutIntegration.Common.applyFetchPersonalizedProductsOnly(newValue, (ConfigWithoutIntegration.Common.ProxyState) state);
                break;
            case 1:
                ConfigWithoutIntegration.Common.applyUseGeoLocaleOnProductQuery(newValue, (ConfigWithoutIntegration.Common.ProxyState) state);
                break;
            case 2:
                ConfigWithoutIntegration.Common.applySkipNonExistentProductsOnQuery(newValue, (ConfigWithoutIntegration.Common.ProxyState) state);
                break;
            case 3:
                ConfigWithoutIntegration.Common.applyDeferredAuthenticationEnabled(newValue, (ConfigWithoutIntegration.Common.ProxyState) state);
                break;
            case 4:
                ConfigWithoutIntegration.Common.applyFallbackToDeviceLocale(newValue, (ConfigWithoutIntegration.Common.ProxyState) state);
                break;
            case 5:
                ConfigWithoutIntegration.Common.applySandboxEnabled(newValue, (ConfigWithoutIntegration.Common.ProxyState) state);
                break;
            case 6:
                ConfigWithoutIntegration.Common.applyDebugEnabled(newValue, (ConfigWithoutIntegration.Common.ProxyState) state);
                break;
            case 7:
                // From here on the state is a payments proxy; for example kind 9 with true calls
                // applyBuyButtonSolutionEnabled(true, state).
                ConfigWithoutIntegration.Payments.applyInvokePurchasesUpdatedForMissingOrderId(newValue, (ConfigWithoutIntegration.Payments.ProxyState) state);
                break;
            case 8:
                ConfigWithoutIntegration.Payments.applyEmailCollectionConsentOptInEnabled(newValue, (ConfigWithoutIntegration.Payments.ProxyState) state);
                break;
            case 9:
                ConfigWithoutIntegration.Payments.applyBuyButtonSolutionEnabled(newValue, (ConfigWithoutIntegration.Payments.ProxyState) state);
                break;
            case 10:
                ConfigWithoutIntegration.Payments.applyRedirectAppRelaunch(newValue, (ConfigWithoutIntegration.Payments.ProxyState) state);
                break;
            default:
                ConfigWithoutIntegration.Payments.applyQueryCancellationReasonEnabled(newValue, (ConfigWithoutIntegration.Payments.ProxyState) state);
                break;
        }
    }
}
