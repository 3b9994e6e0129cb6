/*
 * Lifts a captured function over a plain value, an Either, an Optional or a List by passing it to
 * the matching FutureUtils or HashUtils helper, and returns whatever that helper returns.
 */
package com.privonor.android.mobile;

import java.util.List;
import java.util.Optional;
import java.util.function.Function;

/** Applies a captured function through the helper selected by {@code caseIndex}. */
public final class FutureMappingFunction implements Function {
    public final int caseIndex;
    public final Function function;

    public FutureMappingFunction(Function function, int caseIndex) {
        this.caseIndex = caseIndex;
        this.function = function;
    }

    @Override
    public Object apply(Object value) {
        // Only case 0 accepts a value of any type; cases 1, 2, 4 and 5 need an Either, case 3
        // needs an Optional, and every index of 6 or above needs a List.
        switch (caseIndex) {
            case 0: return FutureUtils.applyFunction(function, value);
            case 1: return FutureUtils.applyToVoidEither(function, (Either) value);
            case 2: return FutureUtils.applyToEither(function, (Either) value);
            case 3: return FutureUtils.applyToOptional(function, (Optional) value);
            case 4: return FutureUtils.applyToEitherResult(function, (Either) value);
            case 5: return FutureUtils.applyToEitherValue(function, (Either) value);
            default: return HashUtils.mapList(function, (List) value);
        }
    }
}
