package com.privonor.android.mobile;

import java.util.Optional;
import java.util.function.BinaryOperator;

/**
 * Index 0 merges two Either results. Any other index combines two Optionals through HashUtils.
 * Operands of the wrong type throw ClassCastException.
 */
public final class MergeOperator implements BinaryOperator {
    public final int index;

    public MergeOperator(int i) {
        this.index = i;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        switch (index) {
            case 0:
                return BillingClientImplPrivonor.createQueryProductsDetailsRequestLambda219((Either) obj, (Either) obj2);
            default:
                return HashUtils.combineHashes((Optional) obj, (Optional) obj2);
        }
    }
}
