/*
 * Filters a fetched list against one requested product as a Function: apply passes the captured
 * items, product and boolean together with the fetched List to
 * BillingClientImplPrivonor.filterFetchedItems and returns what it gives back.
 */
package com.privonor.android.mobile;

import java.util.List;
import java.util.function.Function;

public final class ProductListFilter implements Function {

    public final List items;
    public final QueryProductDetailsParams.Product product;
    public final boolean predicate;

    public ProductListFilter(QueryProductDetailsParams.Product product, boolean predicate, List items) {
        this.items = items;
        this.product = product;
        this.predicate = predicate;
    }

    @Override
    public final Object apply(Object result) {
        return BillingClientImplPrivonor.filterFetchedItems(items, product, predicate, (List) result);
    }
}
