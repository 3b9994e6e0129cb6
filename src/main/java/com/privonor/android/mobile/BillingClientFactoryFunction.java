package com.privonor.android.mobile;

import android.util.Pair;

import java.util.function.Function;

/** Creates a billing client for an integration, chosen by {@code kind}. */
public final class BillingClientFactoryFunction implements Function {
    /**
     * Picks the factory: 0 auto, 1 Privonor, 2 Google Play, 3 a Pair. Any other value uses
     * createWithPairFallback.
     */
    public final int kind;
    public final BillingClientImplArgsBase args;

    public BillingClientFactoryFunction(BillingClientImplArgsBase args, int kind) {
        this.kind = kind;
        this.args = args;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return BillingClientFactory.createAuto(this.args, (Config.Integration.Auto) obj);
            case 1:
                return BillingClientFactory.createPrivonor(this.args, (Config.Integration.Privonor) obj);
            case 2:
                return BillingClientFactory.createGooglePlay(this.args, (Config.Integration.GooglePlay) obj);
            case 3:
                return BillingClientFactory.createWithPair(this.args, (Pair) obj);
            default:
                return BillingClientFactory.createWithPairFallback(this.args, (Pair) obj);
        }
    }
}
