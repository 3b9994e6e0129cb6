/*
 * Converts a value through one of several conversions picked by an int kind: retry failures into
 * billing results, retry profiles into retry policies, and token strings into non-empty strings
 * and auth tokens.
 */
package unnamed;

import com.privonor.android.mobile.AsyncRetryScheduler;
import com.privonor.android.mobile.AuthToken;
import com.privonor.android.mobile.NonEmptyString;
import com.privonor.android.mobile.RetryProfile;

import java.util.function.Supplier;

import java.util.function.Function;

/**
 * Lambdas of the payments SDK that the shrinker merged into one class, chosen by kind
 * (only the kinds used by the files in the build).
 */
public final class FunctionLambda implements Function {
    /**
     * Set once by the constructor; kinds 4 to 13, 15 and 16 have a case, and any other kind, 14
     * included, makes apply throw IllegalArgumentException.
     */
    public final int kind;

    public FunctionLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        // Each case casts its input to the type its conversion takes, so a value of another type
        // throws ClassCastException.
        switch (kind) {
            case 4:
                return AsyncRetryScheduler.Failure.abortedToBillingResult((AsyncRetryScheduler.Failure.Aborted) value);
            case 5:
                return AsyncRetryScheduler.Failure.exhaustedToBillingResult((AsyncRetryScheduler.Failure.Exhausted) value);
            case 6:
                return AsyncRetryScheduler.Failure.terminatedToBillingResult((AsyncRetryScheduler.Failure.Terminated) value);
            case 7:
                return AsyncRetryScheduler.Failure.cancelledToBillingResult((AsyncRetryScheduler.Failure.Cancelled) value);
            case 8:
                return AsyncRetryScheduler.Failure.Terminated.fromMessage((String) value);
            case 9:
                return ((NonEmptyString) value).getString();
            case 10:
                // Kind 10 takes a supplier of a profile, where kinds 11 to 13 take a profile
                // itself.
                return AsyncRetryScheduler.RetryPolicy.optionalProfileFromSupplier((Supplier) value);
            case 11:
                return AsyncRetryScheduler.RetryPolicy.fromUniform((RetryProfile.Uniform) value);
            case 12:
                return AsyncRetryScheduler.RetryPolicy.fromExponentialBackout((RetryProfile.ExponentialBackout) value);
            case 13:
                return AsyncRetryScheduler.RetryPolicy.fromProfile((RetryProfile) value);
            case 15:
                // A token string to a non-empty string, or empty.
                return NonEmptyString.of((String) value);
            case 16:
                return AuthToken.of((NonEmptyString) value);
            default:
                throw new IllegalArgumentException("Unknown lambda kind " + kind);
        }
    }
}
