// Stand-in for the Privonor Login SDK's com.privonor.android.login.callback.AuthViaDeviceIdCallback.
package com.privonor.android.login.callback;

public interface AuthViaDeviceIdCallback {
    void onSuccess();

    void onError(Throwable throwable, String errorMessage);
}
