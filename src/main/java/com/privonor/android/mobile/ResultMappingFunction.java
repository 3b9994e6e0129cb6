package com.privonor.android.mobile;

import com.privonor.android.inventory.entity.response.InventoryResponse;

import java.util.Optional;
import java.util.function.Function;

import org.json.JSONArray;

/**
 * Captures nothing but the selector, so the selector alone decides which mapping an instance
 * applies.
 */
public final class ResultMappingFunction implements Function {
    public final int selector;

    public ResultMappingFunction(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object apply(Object obj) {
        // Every branch casts the input to its own type. Selectors 9 and above, and negatives,
        // expect an Optional.
        switch (this.selector) {
            case 0: {
                return PrivonorEventManager.getHolderPeriod((PrivonorEventManager.QueryProfileHolder) obj);
            }
            case 1: {
                return PrivonorEventManager.fromBillingResult((BillingResult) obj);
            }
            case 2: {
                return PrivonorEventManager.logScheduleError((Error) obj);
            }
            case 3: {
                return PrivonorEventManager.parseEvents((JSONArray) obj);
            }
            case 4: {
                return PrivonorPurchaseManagerEvents.mapEvent((PrivonorEvent) obj);
            }
            case 5: {
                return PrivonorPurchaseManagerEvents.mapDecodedToken((DecodedPurchaseTokenPrivonor) obj);
            }
            case 6: {
                return PrivonorPurchaseManagerEvents.mapError((Error) obj);
            }
            case 7: {
                return PrivonorPurchaseManagerInventory.toPurchaseList((InventoryResponse.Item) obj);
            }
            case 8: {
                return PrivonorPurchaseManagerInventory.toFetchResult((InventoryResponse) obj);
            }
            default: {
                return PrivonorPurchaseManagerInventory.unwrapFetchResult((Optional) obj);
            }
        }
    }
}
