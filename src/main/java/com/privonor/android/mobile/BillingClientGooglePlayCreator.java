/*
 * Adapts a Google Play integration config into a client-creation call usable wherever a Function
 * is expected: apply casts its argument to the config type that matches kind and forwards it, with
 * the stored args, trigger and pool, to the factory's async creator.
 */
package com.privonor.android.mobile;

import java.util.function.Function;

public final class BillingClientGooglePlayCreator implements Function {
    public final BillingClientImplArgsBase args;
    public final CachedTrigger trigger;
    public final ThreadPool pool;
    // 0 builds a user choice client, anything else an alternative only client
    public final int kind;

    public BillingClientGooglePlayCreator(BillingClientImplArgsBase args, CachedTrigger trigger, ThreadPool pool, int kind) {
        this.args = args;
        this.trigger = trigger;
        this.pool = pool;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object arg) {
        // The argument must be the config type that goes with kind, or the cast throws
        // ClassCastException when apply runs.
        switch (kind) {
            case 0:
                return BillingClientGooglePlayFactory.createUserChoiceAsync(args, trigger, pool,
                        (Config.Integration.GooglePlay.WithUserChoice) arg);
            default:
                return BillingClientGooglePlayFactory.createAlternativeOnlyAsync(args, trigger, pool,
                        (Config.Integration.GooglePlay.WithAlternativeOnly) arg);
        }
    }
}
