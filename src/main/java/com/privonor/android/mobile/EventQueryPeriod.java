/*
 * Wraps a millisecond period as an immutable value compared only by its count; create checks the
 * input and returns an Either, while one hands out a shared 1 ms instance.
 */
package com.privonor.android.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A query period in milliseconds; create() accepts only values greater than 0
 */
public final class EventQueryPeriod {

    private final long periodMillis;

    public EventQueryPeriod(long periodMillis) {
        this.periodMillis = periodMillis;
    }

    @NonNull
    public static EventQueryPeriod one() {
        // The JVM initializes the holder class only on first access, so the shared instance is
        // built lazily and once.
        return OnePeriodHolder.instance;
    }

    @NonNull
    private static Error nonPositiveError() {
        return Error.of("Period must be greater than 0");
    }

    @NonNull
    public static Either<Error, EventQueryPeriod> create(long periodMillis) {
        // A zero or negative input, such as -3, yields the error; 1 and above build a new
        // instance.
        return Either.ofBoolean(periodMillis > 0, EventQueryPeriod::nonPositiveError, () -> new EventQueryPeriod(periodMillis));
    }

    /**
     * The comparison is strict: 5 against 5 gives false, while 6 against 5 gives true.
     */
    public boolean greater(@NonNull EventQueryPeriod other) {
        return this.periodMillis > other.periodMillis;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (!(o instanceof EventQueryPeriod)) {
            return false;
        }
        // Equality depends on periodMillis alone, as hashCode does, so equal periods hash alike.
        return periodMillis == ((EventQueryPeriod) o).periodMillis;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(periodMillis);
    }

    public long getPeriodMillis() {
        return periodMillis;
    }

    public static final class OnePeriodHolder {
        @NonNull
        public static final EventQueryPeriod instance;

        static {
            instance = new EventQueryPeriod(1);
        }

        private OnePeriodHolder() {
        }
    }

}
