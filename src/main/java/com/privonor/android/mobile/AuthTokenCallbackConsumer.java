/*
 * Routes the outcome of an authentication-token request to one fixed callback. Index 0 treats the
 * input as a BillingResult error, and any other index treats it as an AuthPayload; each is
 * forwarded to a BillingClientImplPrivonor static helper.
 */
package com.privonor.android.mobile;

import java.util.function.Consumer;

public final class AuthTokenCallbackConsumer implements Consumer {
    final public int caseIndex;
    final public IAuthenticationTokenCallback callback;

    public AuthTokenCallbackConsumer(IAuthenticationTokenCallback callback, int captureIndex) {
        this.caseIndex = captureIndex;
        this.callback = callback;
    }

    @Override
    public final void accept(Object t) {
        // The input is cast before the call, so passing the other branch's type fails with
        // ClassCastException.
        switch (this.caseIndex) {
            case 0:
                BillingClientImplPrivonor.notifyTokenError((IAuthenticationTokenCallback)this.callback, (BillingResult)t);
                break;
            default:
                BillingClientImplPrivonor.notifyToken((IAuthenticationTokenCallback)this.callback, (AuthPayload)t);
                break;
        }
    }
}
