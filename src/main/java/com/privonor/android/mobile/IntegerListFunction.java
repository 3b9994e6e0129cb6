/*
 * Binds an Integer to one of two mapping steps: kind 0 passes a List to HashUtils.appendHash, and
 * any other kind passes a Void, which can only be null, to resolveWithCode.
 */
package com.privonor.android.mobile;

import java.util.List;
import java.util.function.Function;

public final class IntegerListFunction implements Function {

    public final Integer id;
    // selects which mapping runs
    public final int kind;

    public IntegerListFunction(int kind, Integer arg) {
        this.kind = kind;
        this.id = arg;
    }

    @Override
    public final Object apply(Object o) {
        switch (kind) {
            case 0:
                return HashUtils.appendHash(id, (List) o);
            default:
                return PrivonorPurchaseManagerEvents.resolveWithCode(id, (Void) o);
        }
    }
}
