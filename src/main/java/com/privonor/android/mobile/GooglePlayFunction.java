/*
 * Binds a Google Play billing client and an Optional, then passes each applied value with them to
 * one of two static factory methods.
 */
package com.privonor.android.mobile;

import java.util.Optional;
import java.util.function.Function;

public final class GooglePlayFunction implements Function {
    public final GooglePlayBillingClient client;
    public final Optional optional;
    public final /* synthetic */ int variant;

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0:
                // Variant 0 expects a GooglePlayBillingResult and every other variant expects an
                // Either. Both return the factory method's value directly.
                return BillingClientGooglePlayFactory.shutdownAndRetry(this.client, this.optional, (GooglePlayBillingResult) obj);
            default:
                return BillingClientGooglePlayFactory.handleClientResult(this.client, this.optional, (Either) obj);
        }
    }

    public /* synthetic */ GooglePlayFunction(GooglePlayBillingClient client, Optional optional, int variant) {
        this.variant = variant;
        this.client = client;
        this.optional = optional;
    }
}
