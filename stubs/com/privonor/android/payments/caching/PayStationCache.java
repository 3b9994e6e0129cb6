// Stand-in for the Privonor Payments SDK's PayStationCache: the warm browser session the pay
// station reuses. Here there is one per application and it holds no session.
package com.privonor.android.payments.caching;

import android.content.Context;

public final class PayStationCache {
    public static final Companion Companion = new Companion();
    private static PayStationCache instance;

    private PayStationCache() {}

    public Object getCachedSession() {
        return null;
    }

    public static final class Companion {
        private Companion() {}

        public synchronized PayStationCache getInstance(Context context) {
            if (instance == null) {
                instance = new PayStationCache();
            }
            return instance;
        }
    }
}
