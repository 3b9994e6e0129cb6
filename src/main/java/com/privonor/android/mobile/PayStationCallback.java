/*
 * One stateless object serves two callback interfaces, forwarding each callback to a static
 * method.
 */
package com.privonor.android.mobile;

import com.privonor.android.payments.callbacks.PayStationClosedCallback;

public final class PayStationCallback implements PayStationClosedCallback, PrivonorPurchaseManager.ICreateBillingFlowResultCallback {
    @Override // com.privonor.android.payments.callbacks.PayStationClosedCallback
    public final void onSuccess(boolean z) {
        // The boolean from the closed callback is passed on unchanged.
        BillingClientImplPrivonor.launchBillingFlowFlag(z);
    }

    @Override // com.privonor.android.mobile.PrivonorPurchaseManager.ICreateBillingFlowResultCallback
    public final Either onCreateBillingFlowResult(OrderInfo orderInfo, long j) {
        // Returns the Either built from the order info and the long, with no work done here.
        return BillingClientImplPrivonor$2.orderResult(orderInfo, j);
    }

    public PayStationCallback() {
    }
}
