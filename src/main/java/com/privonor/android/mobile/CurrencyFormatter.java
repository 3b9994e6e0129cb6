package com.privonor.android.mobile;

import android.text.TextUtils;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Currency;
import java.util.HashSet;
import java.util.Locale;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

final class CurrencyFormatter {

    @NonNull
    private static final Set<String> ZERO_FRACTION_CURRENCIES = new HashSet<>(Arrays.asList(
            "BIF", "CLP", "DJF", "JPY", "KMF", "KRW", "MGA", "PYG", "RWF", "UGX", "VND", "VUV", "XAF", "XOF", "XPF"));

    @NonNull
    private final LocaleInfo localeInfo;

    @NonNull
    private final NonEmptyString currencyCodeNE;

    @NonNull
    private final NumberFormat numberFormat;

    public CurrencyFormatter(@NonNull LocaleInfo localeInfo, @NonNull NonEmptyString currencyCodeNE, @NonNull NumberFormat numberFormat) {
        this.localeInfo = localeInfo;
        this.currencyCodeNE = currencyCodeNE;
        this.numberFormat = numberFormat;
    }

    private static void logReferenceFormatter(CurrencyFormatter formatter) {
        Logger.debug("Using reference currency formatter (" + formatter + ")");
    }

    private static NumberFormat adjustFractionDigits(@NonNull NumberFormat format, @NonNull String currencyCode) {
        // The lookup is case-sensitive: "jpy" keeps the locale's default fraction digits.
        // Currencies not in the set are left exactly as the locale formats them.
        if (ZERO_FRACTION_CURRENCIES.contains(currencyCode)) {
            format.setMinimumFractionDigits(0);
            format.setMaximumFractionDigits(0);
        }
        return format;
    }

    private static CurrencyFormatter createFormatter(LocaleInfo info, NonEmptyString currencyCodeNE) {
        // getCurrencyInstance returns a new NumberFormat on each call, so the fraction-digit
        // change below affects only this formatter.
        return new CurrencyFormatter(info, currencyCodeNE, adjustFractionDigits(NumberFormat.getCurrencyInstance(info.getLocale()), currencyCodeNE.toString()));
    }

    static Optional<CurrencyFormatter> findNearestFormatter(Cache cache, String currencyCode) {
        return cache.getNearestFormatterForCurrencyCode(currencyCode);
    }

    /** Creates a CurrencyFormatter instance for the given locale. */
  @NonNull
  public static Either<Error, CurrencyFormatter> create(@NonNull LocaleInfo info) {
    try {
      // An empty currency code becomes a Left with noCurrencyError. Any exception thrown while
      // building the formatter becomes a Left below.
      return Either.ofOptional(info.getCurrencyCode(), () -> noCurrencyError(info))
          .mapRight(currencyCodeNE -> createFormatter(info, currencyCodeNE));
    } catch (Exception e) {
      return Either.left(
          Error.forThrowable(String.format(Locale.getDefault(),
                  "Failed to create a currency formatter (locale=%s)", info), e));
    }
  }

  /** Creates a representation of an error occurring when a locale lacks a valid currency code. */
  private static Error noCurrencyError(LocaleInfo info) {
    return Error.forMessage(
        String.format(Locale.getDefault(),
            "Locale doesn't have a valid currency associated with it (locale=%s)", info));
  }

  private static Optional<CurrencyFormatter> findFormatterForLocale(Cache cache, String currencyCode, Locale locale) {
    // Verify that the formatter found for the given locale matches the given currency
    return cache.get(locale)
        .filter(formatter -> localeMatchesCurrency(locale, currencyCode, formatter));
  }

  /** Checks if the given locale has the given currency associated with it. */
  static boolean localeMatchesCurrency(Locale locale, String currencyCode, CurrencyFormatter formatter) {
    // This is decided by the locale's own currency, not by the currency code of the cached
    // formatter.
    return Cache.isCurrencyAvailable(currencyCode, locale);
  }

  /** Formats a price with the given formatter. */
  private static String formatWith(BigDecimal decimal, CurrencyFormatter formatter) {
    return formatter.format(decimal);
  }

  /**
   * Formats the price using the internal {@link NumberFormat} instance. If that fails, a currency
   * instance of the default locale is used instead, or an empty string is returned.
   */
  @NonNull
  public String format(@NonNull BigDecimal value) {
    try {
      synchronized (numberFormat) {
        return numberFormat.format(value);
      }
    } catch (Exception e) {
      Currency currency;
      try {
        currency = numberFormat.getCurrency();
      } catch (Exception ignored) {
        currency = null;
      }
      Logger.error(String.format(Locale.getDefault(),"Failed to format a price (currency=%s)", currency != null ? currency : "n/a"));
      // If something goes wrong fall back to the currency formatter of the default locale
      try {
        // The fallback formats with the default locale's own currency, so the result may show a
        // different currency than this formatter's.
        return NumberFormat.getCurrencyInstance().format(value);
      } catch (Exception ignored) {
        // This is the last resort, so format never throws; callers get "" when both attempts fail.
        return "";
      }
    }
  }

  /** Returns a currency code in use by the formatter. */
  @NonNull
  public NonEmptyString getCurrencyCode() {
    return currencyCodeNE;
  }

  /** Gets a locale associated with the formatter. */
  @NonNull
  public LocaleInfo getLocaleInfo() {
    return localeInfo;
  }

  /** Gets the inner number format in use by the formatter. */
  @NonNull
  public NumberFormat getNumberFormat() {
    return numberFormat;
  }

  @NonNull
  @Override
  public String toString() {
    return String.format(Locale.getDefault(), "locale=%s currency_code=%s", localeInfo, currencyCodeNE);
  }

  /** Formats a price using the given currency code without a preferred locale. */
  @NonNull
  public static Optional<String> format(@NonNull BigDecimal amount, @NonNull String currencyCode) {
      return format(amount, currencyCode, null);
  }

  /**
   * Formats a price using the given currency code. A formatter for the given locale is preferred if its
   * currency matches the code; otherwise the nearest formatter for the currency code is used.
   */
  @NonNull
  public static Optional<String> format(@NonNull BigDecimal amount,
                                        @NonNull String currencyCode,
                                        @Nullable Locale locale) {
    // One process-wide cache, shared by every caller and every thread.
    CurrencyFormatter.Cache cache = CurrencyFormatter.Cache.getInstance();
    Optional<CurrencyFormatter> localeFormatter = Optional.ofNullable(locale)
            // First try searching for a formatter by the locale
            .flatMap(l -> findFormatterForLocale(cache, currencyCode, l));
    localeFormatter.ifPresent(CurrencyFormatter::logReferenceFormatter);
    // A formatter found through the caller's locale wins. The nearest formatter for the code is
    // used only when there is no locale, or when the locale's currency is a different code.
    return OptionalUtils.or(localeFormatter,
            () -> findNearestFormatter(cache, currencyCode)).map(formatter -> formatWith(amount, formatter));
  }

  /**
   * A cache for currency formatters.
   */
  @AnyThread
  public static final class Cache {

    /** The reference instance (for a singleton). */
    @NonNull
    private static final Cache instance = new Cache();

    /** A mapping of a currency code to a corresponding formatter. */
    @NonNull
    private final ConcurrentMap<String, CurrencyFormatter> currencyCodeToFormatterMap = new ConcurrentHashMap<>(4);

    /** A mapping of a locale to a corresponding currency formatter. */
    @NonNull
    private final ConcurrentMap<Locale, CurrencyFormatter> localeToCurrencyFormatterMap = new ConcurrentHashMap<>(4);

    private Cache() {
    }

    /**
     * Gets a currency formatter for the given locale either by fetching it from the cache or computing
     * its value if it's not cached yet.
     */
    @NonNull
    public Optional<CurrencyFormatter> get(@NonNull Locale locale) {
      try {
        // A null from formatterForLocale makes computeIfAbsent store no entry, so a locale that
        // failed is tried again on the next call instead of being cached as absent.
        return Optional.ofNullable(
            localeToCurrencyFormatterMap.computeIfAbsent(locale, Cache::formatterForLocale));
      } catch (Exception ignored) {
        return Optional.empty();
      }
    }

    /**
     * Creates a currency formatter for the given locale. Returns {@code null} in case of a failure.
     */
    @Nullable
    private static CurrencyFormatter formatterForLocale(@NonNull Locale locale) {
      // Errors are logged and turned into null so that the cache does not store a failed locale.
      return CurrencyFormatter.create(new LocaleInfo(locale)).fold(Cache::logFormatterError, Cache::identity);
    }

    /** Logs a formatter creation error. */
    @Nullable
    private static CurrencyFormatter logFormatterError(@NonNull Error e) {
      Logger.errorD(e.toString());
      return null;
    }

    /** Just returns a formatter passed as an argument. */
    private static CurrencyFormatter identity(@NonNull CurrencyFormatter formatter) {
      return formatter;
    }

    /** Gets the nearest currency formatter for the given currency code from the cache. */
    @NonNull
    public Optional<CurrencyFormatter> getNearestFormatterForCurrencyCode(@NonNull String currencyCode) {
      // When no locale uses this code, nothing is stored, and every later call scans all available
      // locales again.
      return Optional.ofNullable(
          currencyCodeToFormatterMap.computeIfAbsent(currencyCode,
              code -> nearestFormatter(code).orElse(null)));
    }

    /** getNearestFormatterForCurrencyCode's step: the nearest formatter, or null when none fits. */
    static CurrencyFormatter getByCurrencyCode(Cache cache, String currencyCode) {
      return cache.nearestFormatter(currencyCode).orElse(null);
    }

    /**
     * Gets a formatter for the default locale if it matches the given currency, otherwise for the first
     * available locale that matches it.
     */
    private Optional<CurrencyFormatter> nearestFormatter(@NonNull String currencyCode) {
      return OptionalUtils.or(
          Optional.of(Locale.getDefault())
              .filter(locale -> Cache.localeHasCurrency(currencyCode, locale)),
          () -> findAvailableLocale(currencyCode))
          .flatMap(this::get);
    }

    /** Checks if the given locale corresponds to the given currency. */
    static boolean localeHasCurrency(@NonNull String currencyCode, @NonNull Locale locale) {
      return isMatchingCurrency(locale, currencyCode);
    }

    /** Finds the first available locale whose currency matches the given currency code. */
    private static Optional<Locale> findAvailableLocale(@NonNull String currencyCode) {
      // The first match in the platform's locale order wins, so which locale's grouping and symbol
      // placement is used depends on that order.
      return Arrays.stream(Locale.getAvailableLocales())
          .filter(locale -> Cache.isCurrencyAvailable(currencyCode, locale))
          .findFirst();
    }

    /** Checks if the given locale corresponds to the given currency. */
    static boolean isCurrencyAvailable(@androidx.annotation.NonNull String currencyCode, @NonNull Locale locale) {
      return isMatchingCurrency(locale, currencyCode);
    }

    /** Checks if the given locale corresponds to the given currency. */
    private static boolean isMatchingCurrency(@NonNull Locale locale, @NonNull String currencyCode) {
      try {
        // Currency.getInstance throws for a locale whose country it does not support, such as one
        // with no country. That is treated as no match.
        return Optional.ofNullable(Currency.getInstance(locale))
                .filter(currency -> currencyCodeMatches(currencyCode, currency))
                .isPresent();
      } catch (Exception ignored) {
        return false;
      }
    }

    /** Checks if the currency has the given currency code. */
    static boolean currencyCodeMatches(@NonNull String currencyCode, @NonNull Currency currency) {
      // TextUtils.equals treats two nulls as equal. The comparison is case-sensitive.
      return TextUtils.equals(currency.getCurrencyCode(), currencyCode);
    }

    @NonNull
    public static Cache getInstance() {
      return instance;
    }
  }
}
