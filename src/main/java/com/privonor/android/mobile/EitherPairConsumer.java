/*
 * Hands the accepted Either and both captured consumers to a splitting helper: index 0 uses
 * FutureUtils.splitEither and any other index uses WebUtils.dispatchEither. The Lombok constructor
 * takes consumer, secondConsumer and caseIndex in that order.
 */
package com.privonor.android.mobile;

import java.util.function.Consumer;

import lombok.AllArgsConstructor;

/** Dispatches an {@link Either} to one of two captured consumers. */
@AllArgsConstructor
public final class EitherPairConsumer implements Consumer {
    public final Consumer consumer;
    public final Consumer secondConsumer;
    public final int caseIndex;

    @Override
    public void accept(Object value) {
        switch (caseIndex) {
            case 0: FutureUtils.splitEither(consumer, secondConsumer, (Either) value); return;
            default: WebUtils.dispatchEither(consumer, secondConsumer, (Either) value); return;
        }
    }
}
