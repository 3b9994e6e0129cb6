/*
 * Combines a captured list with an incoming value as a Function: kinds 0 to 2 go through
 * BillingClientImplPrivonor for a fetched item, a product list or product details, 3 and 4 through
 * FutureUtils for one element or a whole list, 5 hashes the two lists, and any other kind appends
 * all through PagedFetcher.
 */
package com.privonor.android.mobile;

import java.util.List;
import java.util.function.Function;

public final class VirtualItemListFunction implements Function {

    public final List list;
    // selects which list operation runs
    public final int kind;

    public VirtualItemListFunction(List list, int kind) {
        this.list = list;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 0:
                return BillingClientImplPrivonor.accessAppendFetchedItem(list, (FetchedVirtualItem) obj);
            case 1:
                return BillingClientImplPrivonor.accessMergeProductLists(list, (List) obj);
            case 2:
                return BillingClientImplPrivonor.accessAppendProductDetails(list, (ProductDetails) obj);
            case 3:
                // Kind 3 is the only branch that does not cast its argument, so it accepts a value
                // of any type.
                return FutureUtils.appendToList(list, obj);
            case 4:
                return FutureUtils.concatLists(list, (List) obj);
            case 5:
                return HashUtils.hashListPair(list, (List) obj);
            default:
                return PagedFetcher.appendAll(list, (List) obj);
        }
    }
}
