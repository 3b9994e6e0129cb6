package com.privonor.android.mobile;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.function.BinaryOperator;

/**
 * Combines two CompletableFutures on the captured executor; every type concatenates them, as the
 * combiners of FutureUtils.sequence and join both do.
 */
public final class BinaryFutureCombiner implements BinaryOperator {
    public final ExecutorService executor;
    // Selects how apply() combines the two futures.
    public final int type;

    public BinaryFutureCombiner(ExecutorService executor, int type) {
        this.executor = executor;
        this.type = type;
    }

    @Override
    public Object apply(
            Object first,
            Object second) {
        // Both casts run before the switch, so non-future arguments fail for every type.
        CompletableFuture firstFuture = (CompletableFuture) first;
        CompletableFuture secondFuture = (CompletableFuture) second;

        switch (type) {
            case 0:
                return FutureUtils.concat(firstFuture, secondFuture, executor);
        }
        return FutureUtils.concat(firstFuture, secondFuture, executor);
    }
}
