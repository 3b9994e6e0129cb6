/*
 * Converts one value into another through one of ten static converters chosen by the selector. It
 * holds no state besides the selector. Input types differ by branch, from billing results and
 * errors to JSON arrays, decoded tokens and inventory responses, so the selector fixes what the
 * caller may pass in.
 */
package com.privonor.android.mobile;

import com.privonor.android.inventory.entity.response.InventoryResponse;

import java.util.Optional;
import java.util.function.Function;

import org.json.JSONArray;

public final class ResultMappingFunction implements Function {
    public final int selector;

    public ResultMappingFunction(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.selector) {
            case 0: {
                return PrivonorEventManager.holderPeriod((PrivonorEventManager.QueryProfileHolder) obj);
            }
            case 1: {
                return PrivonorEventManager.fromBillingResult((BillingResult) obj);
            }
            case 2: {
                return PrivonorEventManager.scheduleErrorToNull((Error) obj);
            }
            case 3: {
                return PrivonorEventManager.parseEvents((JSONArray) obj);
            }
            case 4: {
                return PrivonorPurchaseManagerEvents.eventToPurchase((PrivonorEvent) obj);
            }
            case 5: {
                return PrivonorPurchaseManagerEvents.toOrderIds((DecodedPurchaseTokenPrivonor) obj);
            }
            // Unlike the other branches, this one calls an instance method on the input. A null
            // input therefore throws NullPointerException here instead of being passed along.
            case 6: {
                return ((Error) obj).toBillingResult();
            }
            case 7: {
                return PrivonorPurchaseManagerInventory.purchasesForItem((InventoryResponse.Item) obj);
            }
            case 8: {
                return PrivonorPurchaseManagerInventory.continueWith((InventoryResponse) obj);
            }
            // Any selector outside 0 to 8 expects an Optional.
            default: {
                return PrivonorPurchaseManagerInventory.fetchResultOf((Optional) obj);
            }
        }
    }
}
