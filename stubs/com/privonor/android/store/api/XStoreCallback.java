// Stand-in for the Privonor Store SDK's callback: one answer per call, the data or an error.
package com.privonor.android.store.api;

public interface XStoreCallback<T> {
    void onSuccess(T data);

    void onError(Throwable throwable, String errorMessage);
}
