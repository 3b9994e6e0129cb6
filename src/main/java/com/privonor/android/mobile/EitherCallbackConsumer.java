/*
 * Passes the accepted value, together with a captured downstream Consumer, to one of six static
 * helpers chosen by the selector. Selectors 0 to 3 expect an Either, selector 4 an Error, and
 * every other selector an Optional. A value of another type throws ClassCastException at the cast.
 */
package com.privonor.android.mobile;

import java.util.Optional;
import java.util.function.Consumer;

public final class EitherCallbackConsumer implements Consumer {
    public final int selector;
    /**
     * Handed to every target as its first argument. It is never replaced after construction.
     */
    public final Consumer callback;

    public EitherCallbackConsumer(Consumer callback, int selector) {
        this.selector = selector;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.selector) {
            case 0: {
                FutureUtils.consumeRight(callback, (Either) obj);
            } return;
            case 1: {
                FutureUtils.consumeRightDirect(callback, (Either) obj);
            } return;
            case 2: {
                FutureUtils.consumeLeft(callback, (Either) obj);
            } return;
            case 3: {
                FutureUtils.consumeLeftDirect(callback, (Either) obj);
            } return;
            case 4: {
                WebUtils.scheduleError(callback, (Error) obj);
            } return;
            default: {
                WebUtils.scheduleOptionalResult(callback, (Optional) obj);
            } return;
        }
    }
}
