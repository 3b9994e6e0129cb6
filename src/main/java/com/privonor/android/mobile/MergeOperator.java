/*
 * Supplies one of two merge functions as a BinaryOperator: index 0 combines two Either results,
 * and any other index combines two Optional values with combineHashes.
 */
package com.privonor.android.mobile;

import java.util.Optional;
import java.util.function.BinaryOperator;

public final class MergeOperator implements BinaryOperator {
    public final int index;

    public MergeOperator(int index) {
        this.index = index;
    }

    @Override
    public final Object apply(Object first, Object second) {
        // Both inputs are cast to the same type, so they must share it.
        switch (index) {
            case 0:
                return BillingClientImplPrivonor.accessCombineResults((Either) first, (Either) second);
            default:
                return HashUtils.combineHashes((Optional) first, (Optional) second);
        }
    }
}
