/*
 * Combines the function's input with the captured Either. Selector 0 treats the input as a List
 * for accessConcatWith, and any other selector hands the input uncast to wrapRight. apply returns
 * whatever the chosen target returns.
 */
package com.privonor.android.mobile;

import java.util.List;
import java.util.function.Function;

public final class EitherListFunction implements Function {
    public final int selector;
    public final Either result;

    public EitherListFunction(int selector, Either result) {
        this.selector = selector;
        this.result = result;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.selector) {
            case 0: {
                return BillingClientImplPrivonor.accessConcatWith(result, (List) obj);
            }
            default: {
                return FutureUtils.wrapRight(result, obj);
            }
        }
    }
}
