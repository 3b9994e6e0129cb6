/*
 * Captures one boxed Integer and writes it, on each accept call, to one of three Payments settings
 * on the given proxy state, picked by kind.
 */
package com.privonor.android.mobile;

import java.util.function.Consumer;

/* Applies the captured number to the payments setting selected by kind. */
public final class IntegerConsumer implements Consumer {
    public final int kind;
    /**
     * The field is boxed, so it may be null, and it is passed on without unboxing; whether null is
     * accepted depends on the called setter.
     */
    public final Integer number;

    public IntegerConsumer(int kind, Integer num) {
        this.kind = kind;
        this.number = num;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        // Kind 0 sets the orientation lock, kind 1 the redirect timeout, and any other value the
        // redirect condition.
        switch (this.kind) {
            case 0:
                ConfigWithoutIntegration.Payments.applyActivityOrientationLock(this.number, (ConfigWithoutIntegration.Payments.ProxyState) obj);
                return;
            case 1:
                ConfigWithoutIntegration.Payments.applyRedirectTimeoutSecs(this.number, (ConfigWithoutIntegration.Payments.ProxyState) obj);
                return;
            default:
                ConfigWithoutIntegration.Payments.applyRedirectCondition(this.number, (ConfigWithoutIntegration.Payments.ProxyState) obj);
                return;
        }
    }
}
