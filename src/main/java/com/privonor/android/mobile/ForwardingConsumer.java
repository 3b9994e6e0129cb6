/*
 * Adapts a Consumer so that values arriving as an Either, an Error or an Optional reach the
 * captured consumer through a FutureUtils or WebUtils helper chosen by caseIndex.
 */
package com.privonor.android.mobile;

import java.util.Optional;
import java.util.function.Consumer;

/** Forwards the accepted value to a captured consumer through the helper selected by {@code caseIndex}. */
public final class ForwardingConsumer implements Consumer {
    public final int caseIndex;
    public final Consumer consumer;

    public ForwardingConsumer(Consumer consumer, int caseIndex) {
        this.caseIndex = caseIndex;
        this.consumer = consumer;
    }

    @Override
    public void accept(Object value) {
        // Cases 0 to 3 require an Either, case 4 requires an Error, and every index above 4
        // requires an Optional; any other type throws ClassCastException.
        switch (caseIndex) {
            case 0: FutureUtils.acceptEither(consumer, (Either) value); return;
            case 1: FutureUtils.acceptVoidEither(consumer, (Either) value); return;
            case 2: FutureUtils.acceptEitherResult(consumer, (Either) value); return;
            case 3: FutureUtils.acceptVoidEitherResult(consumer, (Either) value); return;
            case 4: WebUtils.forwardError(consumer, (Error) value); return;
            default: WebUtils.forwardOptional(consumer, (Optional) value); return;
        }
    }
}
