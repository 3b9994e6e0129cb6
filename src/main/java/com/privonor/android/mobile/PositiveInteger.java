/*
 * Wraps an int that create checks against value > 0, yielding either an error or a
 * PositiveInteger: 0 or -3 fail, 1 passes.
 */
package com.privonor.android.mobile;

import androidx.annotation.NonNull;

public final class PositiveInteger {
    private final int value;

    @NonNull
    public static Either<Error, PositiveInteger> create(int value) {
        return Either.ofBoolean(value > 0, PositiveInteger::invalidValueError, () -> new PositiveInteger(value));
    }

    public PositiveInteger(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    private static Error invalidValueError() {
        return Error.of("Value must be greater than 0");
    }
}
