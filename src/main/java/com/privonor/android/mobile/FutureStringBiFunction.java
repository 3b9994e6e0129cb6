/*
 * Binds a Function and one argument into a two-argument call. Index 0 treats the argument as an
 * ExecutorService and composes a CompletableFuture through FutureUtils. Any other index treats it
 * as a String and accumulates through ListUtils.
 */
package com.privonor.android.mobile;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class FutureStringBiFunction implements BiFunction {
    final public int caseIndex;
    final public Function function;
    /**
     * argument is untyped so both cases can share it. The index decides whether it is cast to
     * ExecutorService or to String.
     */
    final public Object argument;

    public FutureStringBiFunction(Function function, Object argument, int captureIndex) {
        this.caseIndex = captureIndex;
        this.function = function;
        this.argument = argument;
    }

    @Override
    public final Object apply(Object first, Object second) {
        switch (this.caseIndex) {
            case 0:
                return FutureUtils.composeWith((Function)this.function, (ExecutorService)this.argument, (CompletableFuture)first, second);
        }
        return ListUtils.accumulate((Function)this.function, (String)this.argument, (String)first, second);
    }
}
