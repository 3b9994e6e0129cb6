/*
 * A Consumer bound to a reflector and a CompletableFuture that forwards each accepted value to one
 * of two static IntegrationUtilsGoogle methods, both of which receive the same future.
 */
package com.privonor.android.mobile;

import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

public final class ClientConsumer implements Consumer {
    public final GooglePlayBillingClientReflector reflector;
    public final CompletableFuture future;
    public final /* synthetic */ int variant;

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (this.variant) {
            case 0:
                IntegrationUtilsGoogle.requestBillingConfig(this.reflector, this.future, (GooglePlayBillingClientReflector.Client) obj);
                return;
            default:
                IntegrationUtilsGoogle.handleConnectResult(this.future, this.reflector, (Either) obj);
                return;
        }
    }

    /**
     * The constructor chosen sets the variant. Passing the future first gives variant 1, where the
     * accepted value must be an Either. Passing the reflector first, below, gives variant 0, which
     * expects a Client.
     */
    public /* synthetic */ ClientConsumer(CompletableFuture future, GooglePlayBillingClientReflector reflector) {
        this.variant = 1;
        this.future = future;
        this.reflector = reflector;
    }

    public ClientConsumer(GooglePlayBillingClientReflector reflector, CompletableFuture future) {
        this.variant = 0;
        this.reflector = reflector;
        this.future = future;
    }
}
