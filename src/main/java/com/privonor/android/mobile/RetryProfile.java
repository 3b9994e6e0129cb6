/*
 * Describes how an operation is retried, as one of two variants. Uniform has an attempt count and
 * one fixed interval; ExponentialBackout has an attempt count, a base interval and two optional
 * millisecond limits. Both constructors are private, so the static factories are the only way to
 * build either variant, and fold lets callers branch on the variant without casting. getDefault
 * returns a shared Uniform profile.
 */
package com.privonor.android.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.function.Function;

public abstract class RetryProfile {
    /**
     * Shortest overload: it leaves both optional limits null by delegating to the four-argument
     * form. The three-argument form below likewise leaves only the random extra delay null.
     */
    @NonNull
    public static ExponentialBackout exponentialBackout(
        @NonNull final PositiveInteger maxNumAttempts,
        @NonNull final PositiveInteger baseIntervalMillis
    ) {
        return RetryProfile.exponentialBackout(
            maxNumAttempts,
            baseIntervalMillis,
            null,
            null
        );
    }

    @NonNull
    public static ExponentialBackout exponentialBackout(
        @NonNull final PositiveInteger maxNumAttempts,
        @NonNull final PositiveInteger baseIntervalMillis,
        @Nullable final PositiveInteger maxIntervalMillis
    ) {
        return RetryProfile.exponentialBackout(
            maxNumAttempts,
            baseIntervalMillis,
            maxIntervalMillis,
            null
        );
    }

    @NonNull
    public static ExponentialBackout exponentialBackout(
        @NonNull final PositiveInteger maxNumAttempts,
        @NonNull final PositiveInteger baseIntervalMillis,
        @Nullable final PositiveInteger maxIntervalMillis,
        @Nullable final PositiveInteger maxRandomExtraDelayMillis
    ) {
        return new ExponentialBackout(
            maxNumAttempts,
            baseIntervalMillis,
            maxIntervalMillis,
            maxRandomExtraDelayMillis
        );
    }

    @NonNull
    public static RetryProfile getDefault() {
        return RetryProfile.DefaultInstanceHolder.INSTANCE;
    }

    @NonNull
    public static Uniform uniform(
        @NonNull final PositiveInteger maxNumAttempts,
        @NonNull final PositiveInteger intervalMillis
    ) {
        return new Uniform(
            maxNumAttempts,
            intervalMillis
        );
    }

    /**
     * Visitor-style dispatch: exactly one applier runs, chosen by the runtime class, and its
     * result is returned as is, which is why the return may be null. Any subclass other than these
     * two reaches the else branch and gets an IllegalStateException, so a new variant needs its
     * own applier here.
     */
    @Nullable
    public <T> T fold(
        @NonNull final Function<Uniform, T> uniformApplier,
        @NonNull final Function<ExponentialBackout, T> exponentialBackoutApplier
    ) throws IllegalStateException {
        if (this instanceof Uniform) {
            return uniformApplier.apply((Uniform)this);
        } else if (this instanceof ExponentialBackout) {
            return exponentialBackoutApplier.apply((ExponentialBackout)this);
        } else {
            throw new IllegalStateException("Unexpected retry profile");
        }
    }

    /**
     * The two nullable limits are absent when null, and their getters return a boxed Integer so
     * that absence comes out as null rather than as a number.
     */
    public static final class ExponentialBackout extends RetryProfile {
        @NonNull private final PositiveInteger maxNumAttempts;

        @NonNull private final PositiveInteger baseIntervalMillis;

        @Nullable private final PositiveInteger maxIntervalMillis;

        @Nullable private final PositiveInteger maxRandomExtraDelayMillis;

        private ExponentialBackout(
            @NonNull final PositiveInteger maxNumAttempts,
            @NonNull final PositiveInteger baseIntervalMillis,
            @Nullable final PositiveInteger maxIntervalMillis,
            @Nullable final PositiveInteger maxRandomExtraDelayMillis
        ) {
            this.maxNumAttempts = maxNumAttempts;
            this.baseIntervalMillis = baseIntervalMillis;
            this.maxIntervalMillis = maxIntervalMillis;
            this.maxRandomExtraDelayMillis = maxRandomExtraDelayMillis;
        }

        public int getBaseIntervalMillis() {
            return this.baseIntervalMillis.getValue();
        }

        /**
         * Returns Integer rather than int so a missing limit can be reported as null; callers must
         * null-check before unboxing.
         */
        @Nullable
        public Integer getMaxIntervalMillis() {
            if (this.maxIntervalMillis != null) {
                return this.maxIntervalMillis.getValue();
            } else {
                return null;
            }
        }

        public int getMaxNumAttempts() {
            return this.maxNumAttempts.getValue();
        }

        @Nullable
        public Integer getMaxRandomExtraDelayMillis() {
            if (this.maxRandomExtraDelayMillis != null) {
                return this.maxRandomExtraDelayMillis.getValue();
            } else {
                return null;
            }
        }

        @Override
        @NonNull
        public String toString() {
            return StringUtils.format(
                "%s(maxNumAttempts=%d baseIntervalMillis=%d maxIntervalMillis=%s " +
                    "maxRandomExtraDelayMillis=%s)",
                RetryProfile.ExponentialBackout.class.getSimpleName(),
                this.maxNumAttempts.getValue(),
                this.baseIntervalMillis.getValue(),
                (this.maxIntervalMillis != null) ?
                    this.maxIntervalMillis.getValue() :
                    "<none>",
                (this.maxRandomExtraDelayMillis != null) ?
                    this.maxRandomExtraDelayMillis.getValue() :
                    "<none>"
            );
        }
    }

    /**
     * Fixed-interval variant: both values are required, and each getter unwraps its
     * PositiveInteger on every call.
     */
    public static final class Uniform extends RetryProfile {
        @NonNull private final PositiveInteger maxNumAttempts;

        @NonNull private final PositiveInteger intervalMillis;

        private Uniform(
            @NonNull final PositiveInteger maxNumAttempts,
            @NonNull final PositiveInteger intervalMillis
        ) {
            this.maxNumAttempts = maxNumAttempts;
            this.intervalMillis = intervalMillis;
        }

        public int getIntervalMillis() {
            return this.intervalMillis.getValue();
        }

        public int getMaxNumAttempts() {
            return this.maxNumAttempts.getValue();
        }

        @Override
        @NonNull
        public String toString() {
            return StringUtils.format(
                "%s(maxNumAttempts=%d intervalMillis=%d)",
                RetryProfile.Uniform.class.getSimpleName(),
                this.maxNumAttempts.getValue(),
                this.intervalMillis.getValue()
            );
        }
    }

    /**
     * Holds the profile that getDefault returns, built once when the holder is first accessed: 12
     * attempts at a fixed 750 ms interval. Each literal is wrapped through PositiveInteger.create
     * and unwrapped with getRightOrThrow before reaching uniform.
     */
    public static final class DefaultInstanceHolder {
        @NonNull public static final RetryProfile INSTANCE = RetryProfile.uniform(
            PositiveInteger.create(12).getRightOrThrow(),
            PositiveInteger.create(750).getRightOrThrow()
        );

        private DefaultInstanceHolder() {}
    }
}
