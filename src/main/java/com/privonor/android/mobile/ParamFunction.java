/*
 * Binds a String to one of three helpers, and apply supplies the other argument: index 0 takes a
 * String, 1 a DeviceName, and any other index a ServerReply.
 */
package com.privonor.android.mobile;

import java.util.function.Function;

import unnamed.ServerReply;

public final class ParamFunction implements Function {
    public final int index;
    public final String value;

    public ParamFunction(String str, int i) {
        this.index = i;
        this.value = str;
    }

    @Override
    public final Object apply(Object obj) {
        switch (index) {
            case 0:
                return ExternalTransactionPrice.fromParts(this.value, (String) obj);
            case 1:
                return RequestJWTIdentity.withDeviceName(this.value, (RequestJWTIdentity.DeviceName) obj);
            default:
                // Unlike the other cases, the bound value goes second here.
                return Server.mapReply((ServerReply) obj, this.value);
        }
    }
}
