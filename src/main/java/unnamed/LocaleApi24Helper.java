/*
 * Wraps locale calls so that two locales can be compared as the same locale when they share a
 * language and a likely script, or, when no script can be derived, a compatible country.
 */
package unnamed;

import android.icu.util.ULocale;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;

import java.util.Locale;

public abstract class LocaleApi24Helper {
    /**
     * A locale equal to one of these only matches a locale equal to itself.
     */
    public static final Locale[] EMPTY_LOCALES =
            new Locale[]{new Locale("", ""), new Locale("", "")};

    @DoNotInline
    public static Locale forLanguageTag(String languageTag) {
        return Locale.forLanguageTag(languageTag);
    }

    @DoNotInline
    public static boolean isSameLocale(@NonNull Locale thisLocale, @NonNull Locale otherLocale) {
        if (thisLocale.equals(otherLocale)) {
            return true;
        }
        if (!thisLocale.getLanguage().equals(otherLocale.getLanguage())) {
            return false;
        }
        for (Locale emptyLocale : EMPTY_LOCALES) {
            if (emptyLocale.equals(thisLocale)) {
                return false;
            }
        }
        for (Locale emptyLocale : EMPTY_LOCALES) {
            if (emptyLocale.equals(otherLocale)) {
                return false;
            }
        }
        // Scripts are compared after likely subtags are added. For example, en-US and en-GB both
        // resolve to Latn script and count as the same.
        String thisScript = ULocale.addLikelySubtags(ULocale.forLocale(thisLocale)).getScript();
        if (!thisScript.isEmpty()) {
            String otherScript = ULocale.addLikelySubtags(ULocale.forLocale(otherLocale)).getScript();
            return thisScript.equals(otherScript);
        }
        // Without a script, an empty country on the first locale matches any country. Otherwise
        // the countries must be equal.
        return thisLocale.getCountry().isEmpty() || thisLocale.getCountry().equals(
                otherLocale.getCountry());
    }
}
