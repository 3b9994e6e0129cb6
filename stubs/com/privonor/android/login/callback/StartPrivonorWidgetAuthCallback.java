// Stand-in for the Privonor Login SDK's com.privonor.android.login.callback.StartPrivonorWidgetAuthCallback.
package com.privonor.android.login.callback;

public interface StartPrivonorWidgetAuthCallback {
    void onAuthStarted();

    void onError(Throwable throwable, String code);
}
