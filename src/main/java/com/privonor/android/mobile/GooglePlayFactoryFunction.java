/*
 * Captures shared client arguments, a trigger and a thread pool, then builds a Google Play client
 * from whichever integration config apply receives and returns the factory's result.
 */
package com.privonor.android.mobile;

import java.util.function.Function;

/* Creates a Google Play client for the user-choice or alternative-only config, chosen by kind. */
public final class GooglePlayFactoryFunction implements Function {
    public final int kind;
    public final BillingClientImplArgsBase args;
    public final CachedTrigger trigger;
    public final ThreadPool pool;

    public GooglePlayFactoryFunction(BillingClientImplArgsBase args, CachedTrigger trigger, ThreadPool pool, int kind) {
        this.kind = kind;
        this.args = args;
        this.trigger = trigger;
        this.pool = pool;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // Only kind 0 takes the user-choice path; every other kind, including negatives, casts the
        // argument to WithAlternativeOnly, so the config type must match the kind or
        // ClassCastException follows.
        if (this.kind != 0) {
            return BillingClientGooglePlayFactory.createAlternativeOnlyAsync(this.args, this.trigger, this.pool, (Config.Integration.GooglePlay.WithAlternativeOnly) obj);
        }
        return BillingClientGooglePlayFactory.createUserChoiceAsync(this.args, this.trigger, this.pool, (Config.Integration.GooglePlay.WithUserChoice) obj);
    }
}
