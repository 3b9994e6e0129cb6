/*
 * Parses decimal numbers from strings and JSON fields into Either values instead of throwing, and
 * scales amounts into micro units. A missing JSON key is read as an empty string, so it fails in
 * the same way as a null or empty input.
 */
package com.privonor.android.mobile;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.util.Locale;

import org.json.JSONObject;

final class BigDecimalUtils {
    public BigDecimalUtils() {}

    @NonNull
    public static Either<Error, BigDecimal> fromJsonString(@NonNull JSONObject json, @NonNull String dataKey) {
        return fromString(json.optString(dataKey, ""));
    }

    @NonNull
    public static Either<Error, Long> fromJsonStringAsLong(@NonNull JSONObject json, @NonNull String dataKey) {
        // longValue drops the fractional part, so "12.99" gives 12.
        return fromJsonString(json, dataKey).mapRight(BigDecimal::longValue);
    }

    @NonNull
    public static Either<Error, BigDecimal> fromString(@Nullable String str) {
        if (TextUtils.isEmpty(str)) {
            return Either.left(Error.forMessage("Cannot create a big decimal from an empty or null string"));
        }

        try {
            // Malformed text such as "1,5" or "abc" makes the constructor throw, and that is
            // turned into a left Error.
            return Either.right(new BigDecimal(str));
        } catch (Exception ex) {
            Locale.getDefault();
            return Either.left(Error.forThrowable("Failed to create a big decimal from a string: " + str, ex));
        }
    }

    @NonNull
    public static BigDecimal micro() {
        return Internal.BIG_DECIMAL_MICRO;
    }

    @NonNull
    public static BigDecimal toMicros(@NonNull BigDecimal decimal) {
        // Multiplying by one million turns 1.99 into a value numerically equal to 1990000.
        return decimal.multiply(micro());
    }

    public static final class Internal {
        // 1 with scale -6, i.e. one million
        @NonNull
        public static final BigDecimal BIG_DECIMAL_MICRO = BigDecimal.valueOf(1L, -6);

        private Internal() {}
    }
}
