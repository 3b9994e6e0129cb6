/*
 * Wraps a java.util.Locale and resolves locale codes to instances through a process-wide cache.
 * The parse overloads end in parse(NonEmptyString), which asks Cache for a LocaleInfo whose
 * Locale.toString() equals the code and turns a miss into a Left error. Empty inputs fail earlier
 * with their own Left error. The cache fills lazily from Locale.getAvailableLocales(), and
 * getCurrencyCode derives a currency code from the wrapped locale.
 */
package com.privonor.android.mobile;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.Currency;
import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Immutable information about locale. Wraps a {@link Locale}.
 */
@AnyThread
public final class LocaleInfo
{
     /**
      * Memoizes code-to-LocaleInfo lookups, so the scan over all available locales runs once for
      * each code that resolves.
      */
     public static final class Cache
     {

        @NonNull
        private final ConcurrentMap<String, LocaleInfo> codeToLocaleDescMap = new ConcurrentHashMap<>(4);

        private Cache()
        {
        }

        @NonNull
        public static Cache getInstance()
        {
            return instance;
        }

        @NonNull
        public Optional<LocaleInfo> getLocaleByISOCode(@NonNull NonEmptyString code)
        {
            // ConcurrentHashMap does not store a null result from computeIfAbsent, so an unknown
            // code is never cached and every later call for it scans the available locales again.
            return Optional.ofNullable(codeToLocaleDescMap.computeIfAbsent(code.getString(), (String key) -> findByIsoCode(key)));
        }

        private static LocaleInfo findByIsoCode(String isoCode)
        {
            return Arrays.stream(Locale.getAvailableLocales())
                .filter((Locale x) -> matchesIsoCode(isoCode, x))
                .findFirst()
                .map(x -> new LocaleInfo(x))
                .orElse(null);
        }

        static boolean matchesIsoCode(String str, Locale locale)
        {
            // Exact, case-sensitive comparison with the underscore form of Locale.toString(), so
            // "en_US" matches English (United States) while "en-US" or "en_us" match nothing.
            return TextUtils.equals(locale.toString(), str);
        }

        private static final Cache instance = new Cache();
    }

    public LocaleInfo(@NonNull Locale locale)
    {
        this.locale = locale;
    }

    private final @NonNull Locale locale;

    @NonNull
    public Optional<NonEmptyString> getCurrencyCode()
    {
        try
        {
            // Currency.getInstance throws for a locale without a supported country, such as
            // language-only "en", and can return null; both cases end as an empty Optional.
            return Optional.ofNullable(Currency.getInstance(locale)).flatMap((Currency x) -> NonEmptyString.of(x.getCurrencyCode()));
        }
        catch (Exception x)
        {
            return Optional.empty();
        }
    }

    @NonNull
    public Locale getLocale()
    {
        return locale;
    }

    @NonNull
    @Override
    public String toString()
    {
        return locale.toString();
    }

    @NonNull
    public static LocaleInfo getDefault()
    {
        return new LocaleInfo(Locale.getDefault());
    }

    @NonNull
    public static Either<Error, LocaleInfo> parse(@NonNull NonEmptyString language, @NonNull NonEmptyString country)
    {
        // Passes "_" as the joiner to match the underscore form that Locale.toString() uses and
        // that the cache compares against.
        return parse(language.join(country, "_"));
    }

    @NonNull
    public static Either<Error, LocaleInfo> parse(@NonNull Locale locale)
    {
        // Only language and country are carried over, so script and variant are dropped; a locale
        // with no country, such as Locale.ENGLISH, yields the empty-locale error.
        return parse(locale.getLanguage(), locale.getCountry());
    }

    @NonNull
    public static Either<Error, LocaleInfo> parse(@NonNull String language, @NonNull String country)
    {
        // Both parts must be non-empty before the pair is formed; if either is empty the result is
        // Left with emptyLocaleError and no lookup happens.
        return Either.ofOptional(
            NonEmptyString.of(language).flatMap((NonEmptyString x) -> NonEmptyString.of(country).map((NonEmptyString y) -> Pair.create(x, y))),
            () -> emptyLocaleError())
            .flatMapRight(x -> parsePair(x));
    }

    @NonNull
    public static Either<Error, LocaleInfo> parse(@NonNull String isoCode)
    {
        return OptionalUtils.fold(
            NonEmptyString.of(isoCode),
            (NonEmptyString x) -> parse(x),
            () -> emptyIsoCodeError()
        );
    }

    @NonNull
    public static Either<Error, LocaleInfo> parse(@NonNull NonEmptyString isoCode)
    {
        // A code not found among the available locales becomes Left, with the code in its message.
        return Either.ofOptional(Cache.getInstance().getLocaleByISOCode(isoCode), () -> localeNotFoundError(isoCode));
    }

    private static Either<Error, LocaleInfo> parsePair(Pair<NonEmptyString, NonEmptyString> x)
    {
        return parse(x.first, x.second);
    }

    private static Error emptyLocaleError()
    {
        return Error.forMessage("Either locale country or language code is empty!");
    }

    private static Either<Error, LocaleInfo> emptyIsoCodeError() {
        return Either.left(Error.forMessage("Locale ISO code string cannot be empty!"));
    }

    private static Error localeNotFoundError(NonEmptyString isoCode)
    {
        Locale.getDefault();
        return Error.forMessage("Failed to locate a descriptor for locale (code=" + isoCode.getString() + ")");
    }
}
