package com.privonor.android.mobile;

import java.util.function.Supplier;

/** Supplies an Error: kind 0 the one for a token that is expired or missing. */
public final class ErrorSupplier implements Supplier {
    public final int kind;

    public ErrorSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        return AuthUtilsPrivonor.expiredTokenError();
    }
}
