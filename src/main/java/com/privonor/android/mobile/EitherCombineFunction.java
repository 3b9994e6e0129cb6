/*
 * Returns the applied Either's fold over firstFunction and then secondFunction; both branches make
 * the same call, so caseIndex never changes the result, and a value that is not an Either throws
 * ClassCastException.
 */
package com.privonor.android.mobile;

import java.util.function.Function;

import lombok.AllArgsConstructor;

/** Folds an {@link Either} with one of two captured functions. */
@AllArgsConstructor
public final class EitherCombineFunction implements Function {
    public final Function firstFunction;
    public final Function secondFunction;
    public final int caseIndex;

    @Override
    public Object apply(Object value) {
        switch (caseIndex) {
            case 0: return ((Either) value).fold(firstFunction, secondFunction);
            default: return ((Either) value).fold(firstFunction, secondFunction);
        }
    }
}
