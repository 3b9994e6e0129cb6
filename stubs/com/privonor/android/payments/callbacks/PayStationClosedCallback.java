// Stand-in for the Privonor Payments SDK's PayStationClosedCallback.
package com.privonor.android.payments.callbacks;

public interface PayStationClosedCallback {
    void onSuccess(boolean closed);
}
