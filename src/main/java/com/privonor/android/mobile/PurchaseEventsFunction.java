/*
 * Binds a PrivonorPurchaseManagerEvents instance and a decoded purchase token into a Function for
 * a consume flow. Selector 0 maps an Either consume result, and any other selector maps an Integer
 * response code; each goes through a static handler that also receives both stored objects.
 */
package com.privonor.android.mobile;

import java.util.function.Function;

public final class PurchaseEventsFunction implements Function {

    public final int selector;
    public final PrivonorPurchaseManagerEvents events;
    public final DecodedPurchaseToken token;

    public PurchaseEventsFunction(PrivonorPurchaseManagerEvents events, DecodedPurchaseToken token, int selector) {
        this.selector = selector;
        this.events = events;
        this.token = token;
    }

    @Override
    public final Object apply(Object value) {
        switch (selector) {
            case 0: {
                Either result = (Either)value;
                return PrivonorPurchaseManagerEvents.handleConsumeResult(events, token, result);
            }
            default: {
                Integer count = (Integer)value;
                return PrivonorPurchaseManagerEvents.handleResponseCode(events, token, count);
            }
        }
    }
}
