/*
 * Defers one of three static calls behind Runnable by storing their arguments until run. Variants
 * 0 and 1 call the consume and validation helpers of BillingClientImplPrivonor. Every other value
 * calls WebUtils.launchUrl with the stored future.
 */
package com.privonor.android.mobile;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CompletableFuture;

/**
 * Four untyped slots. Variants 0 and 1 expect a BillingClientImplPrivonor first, while the default
 * expects a Context, a String, a List and a CompletableFuture.
 */
public final class ConsumeRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final /* synthetic */ int variant;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                BillingClientImplPrivonor.consumeNotify((BillingClientImplPrivonor) this.first, (Either) this.second, (ConsumeResponseListener) this.third, (ConsumeParams) this.fourth);
                return;
            case 1:
                // Variant 1 reads the slots after the client as ValidateParams, a future and a
                // stopwatch, so the slot order must match this call exactly.
                BillingClientImplPrivonor.validateParsedToken((BillingClientImplPrivonor) this.first, (ValidateParams) this.second, (CompletableFuture) this.third, (StartStopWatch) this.fourth);
                return;
            default:
                WebUtils.launchUrl((Context) this.first, (String) this.second, (List) this.third, (CompletableFuture) this.fourth);
                return;
        }
    }

    /**
     * The variant is the last parameter. Casts happen only in run, so a mismatched slot raises
     * ClassCastException there rather than here.
     */
    public /* synthetic */ ConsumeRunnable(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }
}
