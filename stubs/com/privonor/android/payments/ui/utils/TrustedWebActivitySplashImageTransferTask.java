// Stand-in for the Privonor payments UI's TrustedWebActivitySplashImageTransferTask (its Callback interface).
package com.privonor.android.payments.ui.utils;

public class TrustedWebActivitySplashImageTransferTask {
    public interface Callback {
        void onFinished(boolean success);
    }
}
