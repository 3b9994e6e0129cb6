/*
 * Captures one string and writes it to one of four settings on the proxy state given to accept,
 * chosen by kind.
 */
package com.privonor.android.mobile;

import java.util.function.Consumer;

/* Applies the captured text to the payments setting selected by kind. */
public final class StringConsumer implements Consumer {
    public final int kind;
    public final String text;

    public StringConsumer(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object t) {
        // Kinds 0 and 1 need a Payments proxy state, while kind 2 and any other value need a
        // DomainOverrideConfig proxy state, and the cast throws ClassCastException if the state
        // does not match. Kind 2 sets the production domain and the default sets the sandbox
        // domain.
        switch (this.kind) {
            case 0:
                ConfigWithoutIntegration.Payments.applyRedirectButtonText(this.text, (ConfigWithoutIntegration.Payments.ProxyState) t);
                return;
            case 1:
                ConfigWithoutIntegration.Payments.applyCustomUserId(this.text, (ConfigWithoutIntegration.Payments.ProxyState) t);
                return;
            case 2:
                ConfigWithoutIntegration.Payments.DomainOverrideConfig.applyProductionDomain(this.text, (ConfigWithoutIntegration.Payments.DomainOverrideConfig.ProxyState) t);
                return;
            default:
                ConfigWithoutIntegration.Payments.DomainOverrideConfig.applySandboxDomain(this.text, (ConfigWithoutIntegration.Payments.DomainOverrideConfig.ProxyState) t);
                return;
        }
    }
}
