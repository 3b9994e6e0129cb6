package com.privonor.android.mobile;

import androidx.annotation.NonNull;

import java.util.Locale;

/** String helpers of the payments SDK. */
public final class StringUtils {
    private StringUtils() {}

    /** String.format in the device's default locale. */
    @NonNull
    public static String format(@NonNull String format, Object... args) {
        return String.format(Locale.getDefault(), format, args);
    }
}
