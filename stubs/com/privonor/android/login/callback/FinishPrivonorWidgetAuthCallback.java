// Stand-in for the Privonor Login SDK's com.privonor.android.login.callback.FinishPrivonorWidgetAuthCallback.
package com.privonor.android.login.callback;

public interface FinishPrivonorWidgetAuthCallback {
    void onAuthSuccess();

    void onAuthCancelled();

    void onAuthError(Throwable throwable, String code);
}
