/*
 * Validates a raw code string and an optional administrative area into an immutable
 * ExternalTransactionAddress, returning failures as an Error on the left of an Either instead of
 * throwing. create first turns the string into a Locale.IsoCountryCode through parseCountryCode.
 * It then checks the area against requiresAdministrativeArea and only then builds the instance
 * through fromCodeAndArea.
 */
package com.privonor.android.mobile;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Locale;
import java.util.Optional;

import unnamed.CountryCodes;

final class ExternalTransactionAddress {
    /**
     * Codes whose addresses must carry a non-empty administrative area; requiresAdministrativeArea
     * scans this list with an identity comparison, which is exact for enum constants.
     */
    @NonNull
    private static final List<Locale.IsoCountryCode> CODES_WITH_ADMINISTRATIVE_AREAS = List.of(CountryCodes.administrativeCountry());

    /**
     * Stays null when no area was supplied; getAdministrativeArea wraps it back into an Optional.
     */
    @Nullable
    private final String administrativeArea;

    @NonNull
    private final Locale.IsoCountryCode code;

    private ExternalTransactionAddress(@NonNull Locale.IsoCountryCode code, @Nullable String administrativeArea) {
        this.code = code;
        this.administrativeArea = administrativeArea;
    }

    private static Error invalidCodeError(String codeStr) {
        return Error
                .forMessage(String.format(
                        Locale.getDefault(),
                        "Invalid external transaction address code (%s)",
                        codeStr));
    }

    private static Error missingAdministrativeAreaError(Locale.IsoCountryCode code) {
        return Error
                .forMessage(String.format(
                        Locale.getDefault(),
                        "External transaction administrative area is required (country=%s)",
                        code));
    }

    /**
     * A null or empty codeStr, or one that is not the exact name of a Locale.IsoCountryCode
     * constant, goes to invalidCodeError. A null or empty area is accepted unless the parsed code
     * is in CODES_WITH_ADMINISTRATIVE_AREAS, which gives missingAdministrativeAreaError. A
     * non-empty area is kept even when the code does not need one.
     */
    @NonNull
    public static Either<Error, ExternalTransactionAddress> create(@Nullable String codeStr, @Nullable String administrativeArea) {
        return Either
                .ofOptional(
                        Optional
                                .ofNullable(codeStr)
                                .filter(value -> !TextUtils.isEmpty(value))
                                .flatMap(ExternalTransactionAddress::parseCountryCode),
                        () -> invalidCodeError(codeStr))
                .flatMapRight(code -> Either
                        .ofBoolean(
                                !requiresAdministrativeArea(code) || !TextUtils.isEmpty(administrativeArea),
                                () -> missingAdministrativeAreaError(code),
                                () -> Optional.ofNullable(administrativeArea))
                        .mapRight(area ->
                                fromCodeAndArea(
                                        code,
                                        area)));
    }

    private static Optional<Locale.IsoCountryCode> parseCountryCode(String codeStr) {
        try {
            // valueOf is case-sensitive and throws IllegalArgumentException for unknown names,
            // which is mapped to an empty Optional; null never reaches it because create filters
            // it out first.
            return Optional.of(Locale.IsoCountryCode.valueOf(codeStr));
        } catch (IllegalArgumentException ignored) {
            return Optional.empty();
        }
    }

    private static ExternalTransactionAddress fromCodeAndArea(Locale.IsoCountryCode code, Optional<String> administrativeArea) {
        return new ExternalTransactionAddress(
                code,
                administrativeArea.orElse(null));
    }

    private static boolean requiresAdministrativeArea(@NonNull Locale.IsoCountryCode code) {
        return CODES_WITH_ADMINISTRATIVE_AREAS
                .stream()
                .anyMatch(innerCode -> innerCode == code);
    }

    @NonNull
    public Optional<String> getAdministrativeArea() {
        return Optional.ofNullable(administrativeArea);
    }

    @NonNull
    public Locale.IsoCountryCode getCode() {
        return code;
    }
}
