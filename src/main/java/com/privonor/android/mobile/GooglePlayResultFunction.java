/*
 * Wraps a Google Play billing client and an Optional so a result stage can be mapped with a
 * Function: kind 0 hands a GooglePlayBillingResult to shutdownAndRetry, and any other kind hands
 * an Either to handleClientResult, both on the factory with the same client and Optional.
 */
package com.privonor.android.mobile;

import java.util.Optional;
import java.util.function.Function;

public final class GooglePlayResultFunction implements Function {

    public final GooglePlayBillingClient client;
    public final Optional optional;
    // selects which result handler runs
    public final int kind;

    public GooglePlayResultFunction(GooglePlayBillingClient client, Optional optional, int kind) {
        this.client = client;
        this.optional = optional;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object result) {
        switch (kind) {
            case 0:
                return BillingClientGooglePlayFactory.shutdownAndRetry(client, optional, (GooglePlayBillingResult) result);
            default:
                return BillingClientGooglePlayFactory.handleClientResult(client, optional, (Either) result);
        }
    }
}
