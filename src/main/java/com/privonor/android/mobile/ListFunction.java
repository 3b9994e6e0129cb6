/*
 * A Function holding one List that combines it with each applied value through one of seven static
 * helpers, chosen by variant. In every case the stored list is the first argument and the applied
 * value the second.
 */
package com.privonor.android.mobile;

import java.util.List;
import java.util.function.Function;

public final class ListFunction implements Function {
    public final /* synthetic */ List items;
    public final /* synthetic */ int variant;

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0:
                return BillingClientImplPrivonor.accessAppendFetchedItem(this.items, (FetchedVirtualItem) obj);
            case 1:
                return BillingClientImplPrivonor.accessMergeProductLists(this.items, (List) obj);
            case 2:
                return BillingClientImplPrivonor.accessAppendProductDetails(this.items, (ProductDetails) obj);
            case 3:
                // Variant 3 is the only case that passes the value uncast, so any object type is
                // accepted here.
                return FutureUtils.appendToList(this.items, obj);
            case 4:
                return FutureUtils.concatLists(this.items, (List) obj);
            case 5:
                return HashUtils.hashListPair(this.items, (List) obj);
            default:
                return PagedFetcher.appendAll(this.items, (List) obj);
        }
    }

    public /* synthetic */ ListFunction(List list, int variant) {
        this.variant = variant;
        this.items = list;
    }
}
