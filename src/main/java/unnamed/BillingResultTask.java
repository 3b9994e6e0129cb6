/*
 * Runnable that holds a store client, a billing result and an action code. When run, it passes the
 * client and the result to one of two static client methods, and the action code picks which one.
 */
package unnamed;

import com.privonor.android.mobile.BillingResult;
import com.privonor.mobile.unity.PrivonorStoreClientNativeAndroid;

public final class BillingResultTask implements Runnable {
    public final int action;
    public final PrivonorStoreClientNativeAndroid client;
    public final BillingResult result;

    public BillingResultTask(final PrivonorStoreClientNativeAndroid client, final BillingResult result, final int action) {
        this.action = action;
        this.client = client;
        this.result = result;
    }

    @Override
    public final void run() {
        // Action 0 calls b1. Any other value calls w, not only 1.
        switch (this.action) {
            case 0:
                PrivonorStoreClientNativeAndroid.b1(this.client, this.result);
                return;
            default:
                PrivonorStoreClientNativeAndroid.w(this.client, this.result);
                return;
        }
    }
}
