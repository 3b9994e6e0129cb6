// Stand-in for the Privonor Login SDK's com.privonor.android.login.callback.RefreshTokenCallback.
package com.privonor.android.login.callback;

public interface RefreshTokenCallback {
    void onSuccess();

    void onError(Throwable throwable, String errorMessage);
}
