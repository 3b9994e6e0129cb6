/*
 * Tests values against one bound set of purchase query parameters, so a filter can use those
 * parameters through the Predicate interface. Kind 0 tests a product type String; any other kind
 * tests an inventory item.
 */
package com.privonor.android.mobile;

import com.privonor.android.inventory.entity.response.InventoryResponse;

import java.util.function.Predicate;

/** Predicate bound to purchase query parameters, chosen by {@code kind}. */
public final class PurchasePredicate implements Predicate {
    public final int kind;
    public final QueryPurchasesParams params;

    public PurchasePredicate(QueryPurchasesParams params, int kind) {
        this.kind = kind;
        this.params = params;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                return PrivonorPurchaseManagerInventory.matchesProductType(this.params, (String) obj);
            // The accepted type differs by kind, so a predicate built for one kind throws
            // ClassCastException on the other kind's input.
            default:
                return PrivonorPurchaseManagerInventory.isEligibleItem(this.params, (InventoryResponse.Item) obj);
        }
    }
}
