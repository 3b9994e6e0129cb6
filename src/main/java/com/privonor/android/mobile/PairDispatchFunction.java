/*
 * Turns a pair of arguments into a call on a stored owner. Selector 0 and the default branch pass
 * two Integer values with the owner to a check method, while selector 1 joins two futures and uses
 * the owner as the executor.
 */
package com.privonor.android.mobile;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.function.BiFunction;

/**
 * The type of owner depends on the selector: BillingClientImplPrivonor for 0, ExecutorService for 1,
 * and PrivonorPurchaseManagerInventory otherwise.
 */
public final class PairDispatchFunction implements BiFunction {

    public final int selector;
    public final Object owner;

    public PairDispatchFunction(Object owner, int selector) {
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object first, Object second) {
        switch (selector) {
            case 0:
                // The two Integer arguments are passed on in the order the BiFunction caller
                // supplies them, without reordering.
                return BillingClientImplPrivonor.accessIsProductFetchingStopped((BillingClientImplPrivonor)owner, (Integer)first, (Integer)second);
            case 1:
                return FutureUtils.append((CompletableFuture)first, (CompletableFuture)second, (ExecutorService)owner);
            default:
                return PrivonorPurchaseManagerInventory.isInterrupted((PrivonorPurchaseManagerInventory)owner, (Integer)first, (Integer)second);
        }
    }
}
