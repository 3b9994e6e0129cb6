/*
 * Exposes JsonHelper.newDefaultBindings as a Supplier, calling it anew on every get.
 */
package com.privonor.mobile.unity;

import java.util.function.Supplier;

public final class DefaultSupplier implements Supplier {

    @Override
    public final Object get() {
        return PrivonorStoreClientNativeAndroid.JsonHelper.newDefaultBindings();
    }
}
