/*
 * Delivers a product-details outcome to a ProductDetailsResponseListener. Index 0 forwards a
 * BillingResult as an error, and any other index forwards the List of details; each goes through a
 * BillingClientImplPrivonor helper.
 */
package com.privonor.android.mobile;

import java.util.List;
import java.util.function.Consumer;

public final class ProductDetailsConsumer implements Consumer {
    final public int caseIndex;
    final public ProductDetailsResponseListener listener;

    public ProductDetailsConsumer(ProductDetailsResponseListener listener, int captureIndex) {
        this.caseIndex = captureIndex;
        this.listener = listener;
    }

    @Override
    public final void accept(Object t) {
        // Both branches share the same listener instance, and only the index decides how the input
        // is cast.
        switch (this.caseIndex) {
            case 0:
                BillingClientImplPrivonor.notifyProductDetailsError((ProductDetailsResponseListener)this.listener, (BillingResult)t);
                break;
            default:
                BillingClientImplPrivonor.notifyProductDetails((ProductDetailsResponseListener)this.listener, (List)t);
                break;
        }
    }
}
