/*
 * Feeds reflection-based Google Play results into a captured CompletableFuture as a Consumer, with
 * kind fixed by which constructor was called. Kind 0 takes a reflected Client and requests its
 * billing config; kind 1 takes the Either from a connect attempt and handles it.
 */
package com.privonor.android.mobile;

import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

public final class ReflectorFutureConsumer implements Consumer {

    public final GooglePlayBillingClientReflector reflector;
    public final CompletableFuture future;
    // set by the constructor that was used
    public final int kind;

    public ReflectorFutureConsumer(GooglePlayBillingClientReflector reflector, CompletableFuture future) {
        this.reflector = reflector;
        this.future = future;
        kind = 0;
    }

    /**
     * Takes the same two fields as the other constructor in swapped order; the parameter order
     * alone selects kind 1.
     */
    public ReflectorFutureConsumer(CompletableFuture future, GooglePlayBillingClientReflector reflector) {
        this.future = future;
        this.reflector = reflector;
        kind = 1;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                IntegrationUtilsGoogle.requestBillingConfig(reflector, future, (GooglePlayBillingClientReflector.Client) obj);
                break;
            default:
                IntegrationUtilsGoogle.handleConnectResult(future, reflector, (Either) obj);
                break;
        }
    }
}
