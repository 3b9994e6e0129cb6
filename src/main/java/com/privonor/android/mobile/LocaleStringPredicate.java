package com.privonor.android.mobile;

import android.content.IntentFilter;

import java.util.Currency;
import java.util.Locale;
import java.util.function.Predicate;

public final class LocaleStringPredicate implements Predicate {

    public final String text;
    // selects which check runs
    public final int kind;

    public LocaleStringPredicate(String text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final boolean test(Object o) {
        // text is a currency code (kinds 0 to 2), an intent action or an ISO code, depending on
        // kind. The tested value must be the matching Currency, Locale or IntentFilter, and kinds
        // above 3 use the ISO check.
        switch (kind) {
            case 0:
                return CurrencyFormatter.Cache.currencyCodeMatches(text, (Currency) o);
            case 1:
                return CurrencyFormatter.Cache.isCurrencyAvailable(text, (Locale) o);
            case 2:
                return CurrencyFormatter.Cache.localeHasCurrency(text, (Locale) o);
            case 3:
                return CustomTrustedWebActivitySystemBarColorPredictor.filterMatchesAction(text, (IntentFilter) o);
            default:
                return LocaleInfo.Cache.matchesIsoCode(text, (Locale) o);
        }
    }
}
