/*
 * Applies one Integer payments setting to a Payments.ProxyState as a Consumer: kind 0 sets the
 * activity orientation lock, 1 the redirect timeout in seconds, and any other kind the redirect
 * condition.
 */
package com.privonor.android.mobile;

import java.util.function.Consumer;

public final class ProxyStateIntegerAction implements Consumer {

    public final Integer newValue;
    // selects which proxy state setter runs
    public final int kind;

    public ProxyStateIntegerAction(int kind, Integer newValue) {
        this.newValue = newValue;
        this.kind = kind;
    }

    @Override
    public final void accept(Object o) {
        // All three setters take a payments proxy, so the cast is done once before the switch and
        // a wrong state type fails whatever the kind.
        ConfigWithoutIntegration.Payments.ProxyState s = (ConfigWithoutIntegration.Payments.ProxyState) o;
        switch (kind) {
            case 0:
                ConfigWithoutIntegration.Payments.applyActivityOrientationLock(newValue, s);
                break;
            case 1:
                ConfigWithoutIntegration.Payments.applyRedirectTimeoutSecs(newValue, s);
                break;
            default:
                ConfigWithoutIntegration.Payments.applyRedirectCondition(newValue, s);
                break;
        }
    }
}
