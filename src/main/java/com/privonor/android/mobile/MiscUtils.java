/*
 * Small helpers for billing and payments code: inclusive random numbers, a wrong-connection-state
 * message, item-type mapping and parsing of numeric invoice ids. Parsing goes through
 * NonEmptyString and parseLong, so empty or malformed input yields an empty Optional instead of an
 * exception.
 */
package com.privonor.android.mobile;

import android.text.TextUtils;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privonor.android.payments.XPayments;

import java.util.Optional;
import java.util.concurrent.ThreadLocalRandom;

final class MiscUtils
{
    public MiscUtils()
    {

    }

    private static String inAppType()
    {
        return "inapp";
    }

    @AnyThread
    public static float randomInclusive(final float border)
    {
        // nextDouble(border) draws from [0, border) and throws for a non-positive border. A draw
        // within one float ulp of border is snapped to border so the upper end can occur; for 1.0f
        // the ulp is about 1.19e-7.
        double result = ThreadLocalRandom.current().nextDouble(border);

        if (Math.abs(result - border) <= Math.ulp(border))
        {
            result = border;
        }

        return (float) result;
    }

    @AnyThread
    public static int randomInclusive(final int border)
    {
        // Widening to long before adding 1 keeps Integer.MAX_VALUE from overflowing. border must
        // be at least 0; for example, 3 gives nextLong(4) and so values 0 to 3.
        return (int) ThreadLocalRandom.current().nextLong(border + 1L);
    }

    @NonNull
    @AnyThread
    public static String buildWrongConnectionStateErrorMessage(
        @Nullable final String origin,
        @NonNull final String expectedState,
        @NonNull final IBillingConnectionState state
    )
    {
        final String originStr = origin != null ? origin : "";
        // A capital "W" directly follows an origin that ends with a symbol, otherwise " w" is used.
        final String separatorStr = NonEmptyString.of(origin).flatMap(MiscUtils::stripIfEndsWithSymbol).isPresent() ? "W" : " w";

        return String.format(
            "%s%srong connection state (expected=%s current=%s)",
            originStr,
            separatorStr,
            expectedState,
            state
        );
    }

    @NonNull
    @AnyThread
    public static Optional<String> convPrivonorItemTypeToProductType(String itemType)
    {
        // The match ignores case: "VIRTUAL_GOOD" and "virtual_currency" give "inapp", and any
        // other value gives an empty Optional. itemType is dereferenced directly, so null is not
        // accepted.
        return OptionalUtils.of(itemType.equalsIgnoreCase("virtual_good") || itemType.equalsIgnoreCase("virtual_currency"), MiscUtils::inAppType);
    }

    /**
     * Parses a Long value from a string.
     *
     * @param value A string containing the value.
     * @return Parsed object or an empty Optional if the string could not be parsed.
     */
    @NonNull
    public static Optional<Long> parseLong(@Nullable final String value)
    {
        if(TextUtils.isEmpty(value))
        {
            return Optional.empty();
        }
        try
        {
            // Overflow and non-digit input both throw NumberFormatException here, so
            // "9223372036854775808" yields an empty Optional.
            return Optional.of(Long.parseLong(value));
        }
        catch(final Exception ignored)
        {
            return Optional.empty();
        }
    }

    @NonNull
    public static Optional<Long> extractInvoiceIdFromResult(@NonNull final XPayments.Result result)
    {
        // A null or empty invoice id gives an empty Optional without any parse attempt.
        return NonEmptyString.of(result.getInvoiceId()).flatMap(MiscUtils::toLong);
    }

    private static boolean endsWithSymbol(final NonEmptyString string)
    {
        final String stringValue = string.getString();
        final char lastChar = stringValue.charAt(stringValue.length() - 1);
        // Only the last UTF-16 char is examined; punctuation such as ':' or '-' counts as a
        // symbol.
        return !Character.isSpaceChar(lastChar) && !Character.isAlphabetic(lastChar) && !Character.isDigit(lastChar);
    }

    private static Optional<NonEmptyString> stripIfEndsWithSymbol(final NonEmptyString string)
    {
        final String stringValue = string.getString();

        // Strips leading and trailing whitespace code points.
        int start, end;

        // Find the first non-whitespace character from the left
        for(start = 0, end = stringValue.length(); start < end;)
        {
            int codePoint = stringValue.codePointAt(start);
            if (!Character.isWhitespace(codePoint))
            {
                break;
            }
            start += Character.charCount(codePoint);
        }

        // Find the last non-whitespace character from the right
        for (; end > start;)
        {
            int codePoint = Character.codePointBefore(stringValue, end);
            if (!Character.isWhitespace(codePoint))
            {
                break;
            }
            end -= Character.charCount(codePoint);
        }

        final String strippedStringValue = stringValue.substring(start, end);

        // All-whitespace input strips to the empty string and yields empty, as does a string whose
        // last remaining character is a letter, digit or space.
        return NonEmptyString.of(strippedStringValue).filter(MiscUtils::endsWithSymbol);
    }

    private static Optional<Long> toLong(final NonEmptyString string)
    {
        final String stringValue = string.getString();
        return MiscUtils.parseLong(stringValue);
    }
}
