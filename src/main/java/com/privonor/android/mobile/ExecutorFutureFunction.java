package com.privonor.android.mobile;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.function.Function;

/**
 * Ties a future and an executor to one FutureUtils helper. Index 0 calls appendList, index 1 calls
 * replaceRight with an uncast input, and any other index calls concatList. Every index except 1
 * needs a List input.
 */
public final class ExecutorFutureFunction implements Function {
    public final int caseIndex;
    public final ExecutorService executor;
    public final CompletableFuture future;

    public ExecutorFutureFunction(CompletableFuture future, ExecutorService executor, int captureIndex) {
        this.caseIndex = captureIndex;
        this.future = future;
        this.executor = executor;
    }

    @Override
    public final Object apply(Object t) {
        switch (caseIndex) {
            case 0:
                return FutureUtils.appendList(future, executor, (List)t);
            case 1:
                return FutureUtils.replaceRight(future, executor, t);
        }
        return FutureUtils.concatList(future, executor, (List)t);
    }
}
