/*
 * Adapts a Function to one of two static authentication handlers in BillingClientImplPrivonor.
 * Four values are bound at construction, and the applied value is passed as the fifth argument.
 * The variant chosen at construction decides whether that value is cast to AuthPayload or to
 * Either. The handler's result is returned unchanged.
 */
package com.privonor.android.mobile;

import java.util.function.Consumer;
import java.util.function.Function;

public final class AuthFunction implements Function {
    public final BillingClientImplPrivonor privonor;
    public final Config.Integration.Privonor.Authentication authentication;
    public final Consumer consumer;
    public final BillingConnectionStatePrivonor.IAuthenticated authenticated;
    public final /* synthetic */ int variant;

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // Variant 0 selects the AuthPayload handler, and any other value, including negatives,
        // falls to the Either handler.
        switch (this.variant) {
            case 0:
                return BillingClientImplPrivonor.authenticateWithConsumer(this.privonor, this.authentication, this.consumer, this.authenticated, (AuthPayload) obj);
            default:
                return BillingClientImplPrivonor.authenticateEither(this.privonor, this.authentication, this.consumer, this.authenticated, (Either) obj);
        }
    }

    public /* synthetic */ AuthFunction(BillingClientImplPrivonor privonor, Config.Integration.Privonor.Authentication authentication, Consumer consumer, BillingConnectionStatePrivonor.IAuthenticated authenticated, int variant) {
        this.variant = variant;
        this.privonor = privonor;
        this.authentication = authentication;
        this.consumer = consumer;
        this.authenticated = authenticated;
    }
}
