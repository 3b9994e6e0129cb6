/*
 * Builds an Either from the value passed to apply by forwarding it to FutureUtils with a captured
 * Function and Supplier. Type 0 calls toLeftEither and any other type calls toRightEither, with
 * left, supplier and the value in that order.
 */
package com.privonor.android.mobile;

import java.util.function.Function;
import java.util.function.Supplier;

public final class FutureFallbackFunction implements Function {
    public final Function left;
    public final Supplier supplier;
    // Selects which side apply() builds the Either on.
    public final int type;

    public FutureFallbackFunction(Function f, Supplier gen, int type) {
        left = f;
        supplier = gen;
        this.type = type;
    }

    @Override
    public Object apply(Object right) {
        switch (type) {
            case 0:
                return FutureUtils.toLeftEither(left, supplier, right);
            default:
                return FutureUtils.toRightEither(left, supplier, right);
        }
    }

}
