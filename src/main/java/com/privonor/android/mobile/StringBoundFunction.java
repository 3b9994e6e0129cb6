/*
 * Binds one string to a two-argument static call and exposes the call as a Function.
 */
package com.privonor.android.mobile;

import java.util.function.Function;

import unnamed.RequestHolder;

public final class StringBoundFunction implements Function {
    public final int selector;
    public final String value;

    public StringBoundFunction(String str, int i) {
        this.selector = i;
        this.value = str;
    }

    @Override
    public final Object apply(Object obj) {
        int selector = this.selector;
        String str = this.value;
        switch (selector) {
            case 0:
                return ExternalTransactionPrice.fromValue(str, (String) obj);
            case 1:
                return RequestJWTIdentity.withDeviceName(str, (RequestJWTIdentity.DeviceName) obj);
            default:
                // In the default branch the accepted RequestHolder is the first argument and the
                // string the second, the reverse of cases 0 and 1.
                return Server.applyToRequest((RequestHolder) obj, str);
        }
    }
}
