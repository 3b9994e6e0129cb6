/*
 * Applies the captured functions f and g to the Either passed to apply. Type 0 calls mapBoth(f, g)
 * and any other value calls fold(f, g); a non-Either input throws ClassCastException.
 */
package com.privonor.android.mobile;

import java.util.function.Function;

public final class FutureEitherFunction implements Function {

    // Selects which FutureUtils mapping apply() forwards to.
    public final int type;
    public final Function f;
    public final Function g;

    public FutureEitherFunction(
            Function f,
            Function g,
            int type) {
        this.type = type;
        this.f = f;
        this.g = g;
    }

    @Override
    public Object apply(Object result) {
        Either either = (Either) result;
        switch (type) {
            case 0:
                return either.mapBoth(f, g);
            default:
                return either.fold(f, g);
        }
    }
}
