package com.privonor.android.mobile;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.function.BinaryOperator;

/** Combines two futures on the captured executor. */
public final class FutureCombiner implements BinaryOperator {
    public final int caseIndex;
    public final ExecutorService executor;

    public FutureCombiner(ExecutorService executor, int caseIndex) {
        this.caseIndex = caseIndex;
        this.executor = executor;
    }

    @Override
    public Object apply(Object first, Object second) {
        // Both branches receive the captured executor and keep the futures in argument order.
        // Every index concatenates the two lists, as the combiners of FutureUtils.sequence and
        // join both do.
        switch (caseIndex) {
            case 0: return FutureUtils.concat((CompletableFuture) first, (CompletableFuture) second, executor);
            default: return FutureUtils.concat((CompletableFuture) first, (CompletableFuture) second, executor);
        }
    }
}
