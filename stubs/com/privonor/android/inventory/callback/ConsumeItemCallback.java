// Stand-in for the Privonor Inventory SDK's callback of consumeItem.
package com.privonor.android.inventory.callback;

public interface ConsumeItemCallback {
    void onSuccess();

    void onError(Throwable throwable, String errorMessage);
}
