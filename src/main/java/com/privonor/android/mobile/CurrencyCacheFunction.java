/*
 * Lets a currency cache lookup be used as a Function: apply hands its argument to the cache either
 * as a currency code String or as a Locale, depending on kind.
 */
package com.privonor.android.mobile;

import java.util.Locale;
import java.util.function.Function;

public final class CurrencyCacheFunction implements Function {

    public final CurrencyFormatter.Cache cache;
    // 0 looks up by currency code, anything else by locale
    public final int kind;

    public CurrencyCacheFunction(CurrencyFormatter.Cache cache, int kind) {
        this.cache = cache;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object locale) {
        switch (kind) {
            case 0:
                // Code lookups go through the static helper, while locale lookups call the cache's
                // own get.
                return CurrencyFormatter.Cache.getByCurrencyCode(cache, (String) locale);
            default:
                return cache.get((Locale) locale);
        }
    }
}
