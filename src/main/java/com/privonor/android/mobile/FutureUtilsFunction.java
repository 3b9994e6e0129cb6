/*
 * Wraps a target future and an executor as a Function that merges a step's result into them
 * through FutureUtils. Selector 0 appends a List, selector 1 passes the raw result to
 * replaceRight, and any other selector concatenates a List.
 */
package com.privonor.android.mobile;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.function.Function;

public final class FutureUtilsFunction implements Function {

    public final int selector;
    public final CompletableFuture future;
    public final ExecutorService executor;

    public FutureUtilsFunction(CompletableFuture future, ExecutorService executor, int selector) {
        this.selector = selector;
        this.future = future;
        this.executor = executor;
    }

    @Override
    public final Object apply(Object result) {
        switch (selector) {
            case 0:
                return FutureUtils.appendList(future, executor, (List)result);
            case 1:
                return FutureUtils.replaceRight(future, executor, result);
            default:
                return FutureUtils.concatList(future, executor, (List)result);
        }
    }
}
