// Stand-in for the Privonor payments UI's TrustedWebActivitySplashScreenStrategy: b goes on with the launch once the splash image is handed over.
package com.privonor.android.payments.ui.utils;

public class TrustedWebActivitySplashScreenStrategy {
    public static void b(Runnable onReady, boolean success) {
        onReady.run();
    }
}
