// Stand-in for the Privonor Inventory SDK's callback of getInventory.
package com.privonor.android.inventory.callback;

import com.privonor.android.inventory.entity.response.InventoryResponse;

public interface GetInventoryCallback {
    void onSuccess(InventoryResponse data);

    void onError(Throwable throwable, String errorMessage);
}
