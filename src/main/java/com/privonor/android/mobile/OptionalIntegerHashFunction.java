package com.privonor.android.mobile;

import java.util.Optional;
import java.util.function.BiFunction;

/**
 * Stateless, so it combines an Optional with an Integer through HashUtils.appendHash.
 */
public final class OptionalIntegerHashFunction implements BiFunction {
    @Override // java.util.function.BiFunction
    public final Object apply(Object optional, Object number) {
        return HashUtils.appendHash((Optional) optional, (Integer) number);
    }
}
