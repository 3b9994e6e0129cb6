/*
 * Adapts a BillingClientImplPrivonor authentication callback to Consumer. The selector set at
 * construction decides the path: selector 0 forwards the accepted value as a BillingResult, and
 * any other selector forwards it as an AuthPayload, each together with the stored callback.
 */
package com.privonor.android.mobile;

import java.util.function.Consumer;

public final class BillingCallbackConsumer implements Consumer {

    public final int selector;
    public final IAuthenticationTokenCallback callback;

    public BillingCallbackConsumer(IAuthenticationTokenCallback callback, int selector) {
        this.selector = selector;
        this.callback = callback;
    }

    @Override
    public final void accept(Object value) {
        switch (selector) {
            case 0:
                BillingClientImplPrivonor.notifyAuthenticationResult(callback, (BillingResult)value);
                break;
            default:
                BillingClientImplPrivonor.notifyAuthenticationPayload(callback, (AuthPayload)value);
                break;
        }
    }
}
