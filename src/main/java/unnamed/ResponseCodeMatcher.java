/*
 * Each tested value is cast to Integer and matched against the captured target, cast to
 * BillingResult. The kind field is stored but test never reads it.
 */
package unnamed;

import com.privonor.android.mobile.BillingResult;

import java.util.function.Predicate;

/**
 * Tests a response code against the captured billing result.
 */
public final class ResponseCodeMatcher implements Predicate {
    public final Object target;
    public final int kind;

    public ResponseCodeMatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        // A target that is not a BillingResult, or a value that is not an Integer, makes test
        // throw ClassCastException.
        return BillingResult.matchesResponseCode((BillingResult) target, (Integer) value);
    }
}
