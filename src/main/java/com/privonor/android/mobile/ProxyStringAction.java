/*
 * Applies one String setting to a proxy state as a Consumer, with kind choosing the setter. Kinds
 * 0 and 1 set the redirect button text and the custom user id on a Payments.ProxyState, while kind
 * 2 and all other kinds set the production or sandbox domain on a DomainOverrideConfig.ProxyState.
 */
package com.privonor.android.mobile;

import java.util.function.Consumer;

public final class ProxyStringAction implements Consumer {

    public final String newValue;
    // selects which proxy state setter runs
    public final int kind;

    public ProxyStringAction(String newValue, int kind) {
        this.kind = kind;
        this.newValue = newValue;
    }

    @Override
    public final void accept(Object payments) {
        switch (kind) {
            case 0:
                ConfigWithoutIntegration.Payments.applyRedirectButtonText(newValue, (ConfigWithoutIntegration.Payments.ProxyState) payments);
                break;
            case 1:
                ConfigWithoutIntegration.Payments.applyCustomUserId(newValue, (ConfigWithoutIntegration.Payments.ProxyState) payments);
                break;
            case 2:
                ConfigWithoutIntegration.Payments.DomainOverrideConfig.applyProductionDomain(newValue,
                        (ConfigWithoutIntegration.Payments.DomainOverrideConfig.ProxyState) payments);
                break;
            // Any kind outside 0 to 2, negative ones included, sets the sandbox domain.
            default:
                ConfigWithoutIntegration.Payments.DomainOverrideConfig.applySandboxDomain(newValue,
                        (ConfigWithoutIntegration.Payments.DomainOverrideConfig.ProxyState) payments);
                break;
        }
    }
}
