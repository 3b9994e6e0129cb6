package com.privonor.android.mobile;

import java.util.Optional;
import java.util.function.Function;

/**
 * Both variants share the same ValidateParams. Variant 0 applies to a DecodedPurchaseTokenPrivonor
 * and any other value applies to an Optional.
 */
public final class ValidateFunction implements Function {
    public final ValidateParams params;
    public final /* synthetic */ int variant;

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0:
                return BillingClientImplPrivonor.validateDecodedToken(this.params, (DecodedPurchaseTokenPrivonor) obj);
            default:
                return BillingClientImplPrivonor.foldValidateOptional(this.params, (Optional) obj);
        }
    }

    public /* synthetic */ ValidateFunction(ValidateParams params, int variant) {
        this.variant = variant;
        this.params = params;
    }
}
