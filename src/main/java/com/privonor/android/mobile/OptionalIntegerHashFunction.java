package com.privonor.android.mobile;

import java.util.Optional;
import java.util.function.BiFunction;

/**
 * Stateless, so it combines an Optional with an Integer through HashUtils.combineWithHash.
 */
public final class OptionalIntegerHashFunction implements BiFunction {
    @Override // java.util.function.BiFunction
    public final Object apply(Object optional, Object number) {
        return HashUtils.combineWithHash((Optional) optional, (Integer) number);
    }
}
