package com.privonor.android.mobile;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.function.BiFunction;

/**
 * BiFunction whose owner type depends on the index. 0 means BillingClientImplPrivonor with onRetry,
 * 1 means an ExecutorService combining two futures, and anything else means
 * PrivonorPurchaseManagerInventory. Every index except 1 takes two Integers.
 */
public final class BinaryResultFunction implements BiFunction {
    final public int caseIndex;
    final public Object owner;

    public BinaryResultFunction(Object who, int captureIndex) {
        this.caseIndex = captureIndex;
        this.owner = who;
    }

    @Override
    public final Object apply(Object a, Object b) {
        switch (this.caseIndex) {
            case 0:
                return BillingClientImplPrivonor.accessIsProductFetchingStopped((BillingClientImplPrivonor)this.owner, (Integer)a, (Integer)b);
            case 1:
                return FutureUtils.concat((CompletableFuture)a, (CompletableFuture)b, (ExecutorService)this.owner);
        }
        return PrivonorPurchaseManagerInventory.isInterrupted((PrivonorPurchaseManagerInventory)this.owner, (Integer)a, (Integer)b);
    }
}
