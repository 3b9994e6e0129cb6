/*
 * A Predicate that holds one String and tests elements against it through one of five static
 * checks. Variants 0 to 2 use CurrencyFormatter.Cache, 3 checks an IntentFilter, and any other
 * value goes to LocaleInfo.Cache.
 */
package com.privonor.android.mobile;

import android.content.IntentFilter;

import java.util.Currency;
import java.util.Locale;
import java.util.function.Predicate;

public final class LocalePredicate implements Predicate {
    public final String text;
    public final /* synthetic */ int variant;

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (this.variant) {
            case 0:
                // Variant 0 tests Currency elements, while 1, 2 and the default test Locale
                // elements, so a stream of one element type suits only the matching variants.
                return CurrencyFormatter.Cache.currencyCodeMatches(this.text, (Currency) obj);
            case 1:
                return CurrencyFormatter.Cache.isCurrencyAvailable(this.text, (Locale) obj);
            case 2:
                return CurrencyFormatter.Cache.localeHasCurrency(this.text, (Locale) obj);
            case 3:
                return CustomTrustedWebActivitySystemBarColorPredictor.filterMatchesAction(this.text, (IntentFilter) obj);
            default:
                return LocaleInfo.Cache.matchesIsoCode(this.text, (Locale) obj);
        }
    }

    public /* synthetic */ LocalePredicate(String text, int variant) {
        this.variant = variant;
        this.text = text;
    }
}
