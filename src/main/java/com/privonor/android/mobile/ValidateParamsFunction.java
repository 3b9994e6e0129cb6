/*
 * Binds ValidateParams to one of two validation steps in a future chain: kind 0 validates a
 * decoded purchase token and any other kind validates an Optional error, both through
 * BillingClientImplPrivonor.
 */
package com.privonor.android.mobile;

import java.util.Optional;
import java.util.function.Function;

public final class ValidateParamsFunction implements Function {

    public final ValidateParams params;
    // selects which validation step runs
    public final int kind;

    public ValidateParamsFunction(ValidateParams params, int kind) {
        this.params = params;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object either) {
        switch (kind) {
            case 0:
                return BillingClientImplPrivonor.validateDecodedToken(params, (DecodedPurchaseTokenPrivonor) either);
            default:
                return BillingClientImplPrivonor.validateOptionalError(params, (Optional) either);
        }
    }
}
