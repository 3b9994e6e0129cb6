/*
 * Returns ICU DecimalFormatSymbols for a locale from a method marked DoNotInline, keeping that
 * call inside its own class.
 */
package unnamed;

import android.icu.text.DecimalFormatSymbols;

import androidx.annotation.DoNotInline;

import java.util.Locale;

public abstract class DecimalFormatSymbolsCompat
{
    @DoNotInline
    public static DecimalFormatSymbols getSymbols(Locale locale) {
        return DecimalFormatSymbols.getInstance(locale);
    }
}
