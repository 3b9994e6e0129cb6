/*
 * Acts as a two-argument reducer. Selector 0 composes a CompletableFuture with the next element
 * through the stored mapper on an ExecutorService, and any other selector folds the element into a
 * String accumulator with ListUtils.accumulate.
 */
package com.privonor.android.mobile;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class ListUtilsBiFunction implements BiFunction {

    public final int selector;
    public final Function mapper;
    /**
     * Holds an ExecutorService for selector 0 but a String for the other branch, which is why its
     * declared type is Object.
     */
    public final Object executor;

    public ListUtilsBiFunction(Function mapper, Object executor, int selector) {
        this.selector = selector;
        this.mapper = mapper;
        this.executor = executor;
    }

    @Override
    public final Object apply(Object first, Object second) {
        switch (selector) {
            case 0: {
                CompletableFuture<?> future = (CompletableFuture<?>)first;
                return FutureUtils.composeWith(mapper, (ExecutorService)executor, (CompletableFuture) future, second);
            }
            default: {
                String acc = (String)first;
                return ListUtils.accumulate(mapper, (String)executor, acc, second);
            }
        }
    }
}
