/*
 * Reads and writes purchase tokens that are Base64-encoded JSON objects carrying a vendor UUID tag
 * and an SKU. parseJson decodes a token string, checks the tag against the caller's expected UUID
 * and yields a ParsedJson holding the SKU and the whole JSON object. A subclass then reads its own
 * fields from that object. Encoding runs the other way: createJson builds the shared tag and SKU
 * object, and a subclass such as DecodedPurchaseTokenPrivonor adds its fields in deflate and
 * encodes the result.
 */
package com.privonor.android.mobile;

import android.util.Base64;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.charset.StandardCharsets;
import java.util.Optional;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Decoded purchase token holding the SKU and vendor-specific data.
 */
abstract class DecodedPurchaseToken {

    /**
     * These key names are shared by parseJson, which reads them, and createJson, which writes
     * them; renaming either stops tokens that are already encoded from parsing.
     */
    private static final String JSON_KEY_VENDOR_UUID = "tag";
    private static final String JSON_KEY_SKU = "sku";
    /**
     * Kept as a plain String unwrapped from the NonEmptyString passed to the constructor.
     */
    @NonNull
    private final String sku;

    public DecodedPurchaseToken(@NonNull NonEmptyString sku) {
        this.sku = sku.getString();
    }

    @NonNull
    public String getSku() {
        return sku;
    }

    /**
     * These give type narrowing without casts: a subclass returns itself for its own type and
     * Optional.empty() for the other, as DecodedPurchaseTokenPrivonor does.
     */
    @NonNull
    public abstract Optional<DecodedPurchaseTokenGooglePlay> asGooglePlay();

    @NonNull
    public abstract Optional<DecodedPurchaseTokenPrivonor> asPrivonor();

    /**
     * Encodes a decoded purchase token as a string.
     */
    @NonNull
    public abstract Either<Error, String> deflate();

    /**
     * Intermediate result of parseJson: the SKU, already checked to be non-empty, plus the whole
     * decoded object, so a subclass can pull its own keys from it. The private constructor leaves
     * parseJson as the only place that builds one.
     */
    public static final class ParsedJson {

        @NonNull
        private final NonEmptyString sku;
        @NonNull
        private final JSONObject json;

        private ParsedJson(
                @NonNull NonEmptyString sku,
                @NonNull JSONObject json) {
            this.sku = sku;
            this.json = json;
        }

        @NonNull
        public NonEmptyString getSku() {
            return sku;
        }

        @NonNull
        public JSONObject getJson() {
            return json;
        }
    }

    /**
     * Decodes a Base64 JSON purchase token. Returns Optional.empty() if the
     * source string is null or empty.
     */
    @NonNull
    public static Either<Error, Optional<ParsedJson>> parseJson(
            @Nullable String sourceString,
            @NonNull UUID expectedTag,
            boolean partiallyParsedTokenAllowed) {
        // Only a non-empty source is decoded; the tag is then checked before the SKU, so a token
        // that fails both reports the tag error.
        return OptionalUtils.fold(
            NonEmptyString.of(sourceString),
            nonEmptySourceString -> {
                try {
                    String decodedString = new String(
                        Base64.decode(
                            nonEmptySourceString.getString(),
                            Base64.DEFAULT),
                        StandardCharsets.UTF_8);
                    final JSONObject json = new JSONObject(decodedString);
                    // The inner fold produces an Optional<Error>, where empty means the tag is
                    // acceptable. A present tag must equal expectedTag. An absent or empty tag is
                    // an error only when partiallyParsedTokenAllowed is true; with false, such a
                    // token goes on to the SKU check. For example, a token with no tag and sku "a"
                    // parses with false but fails with "tag is missing" with true.
                    return OptionalUtils.fold(
                        OptionalUtils.fold(
                            NonEmptyString.of(
                                json.optString(
                                    JSON_KEY_VENDOR_UUID,
                                    ""
                                )
                            ).map(nonEmptyTag -> UUID.fromString(nonEmptyTag.getString())),
                            uuid -> {
                                if (uuid.equals(expectedTag)) {
                                    return Optional.empty();
                                } else {
                                    return Optional.of(
                                        Error.forMessage(
                                            "Purchase token has a wrong tag"
                                        )
                                    );
                                }
                            },
                            () -> {
                                if (partiallyParsedTokenAllowed) {
                                    return Optional.of(
                                        Error.forMessage(
                                            "Purchase token tag is missing"
                                        )
                                    );
                                } else {
                                    return Optional.empty();
                                }
                            }
                        ),
                        Either::left,
                        () -> {
                            // The SKU key must hold a non-empty string; a missing key reads as the
                            // empty fallback and becomes a Left.
                            return OptionalUtils.fold(
                                NonEmptyString.of(
                                    json.optString(
                                        JSON_KEY_SKU,
                                        ""
                                    )
                                ),
                                nonEmptySku ->
                                    Either.right(
                                        Optional.of(
                                            new ParsedJson(
                                                nonEmptySku,
                                                json
                                            )
                                        )
                                    ),
                                () -> Either.left(
                                    Error.forMessage(
                                        "Purchase token doesn't have an SKU value"
                                    )
                                )
                            );
                        }
                    );
                } catch (Exception e) {
                    // Catches failures from every step inside the try: Base64.decode rejecting the
                    // input, JSONObject rejecting the decoded text, or UUID.fromString rejecting a
                    // malformed tag. Callers therefore get a Left rather than an exception.
                    return Either.left(
                        Error.forThrowable(
                            "Failed to parse decoded purchase token JSON",
                            e
                        )
                    );
                }
            },
            () -> Either.right(Optional.empty())
        );
    }

    /**
     * Null ids mean the token carries no such value, and deflate then leaves those keys out.
     */
    @NonNull
    public static DecodedPurchaseTokenPrivonor forPrivonor(
            @NonNull NonEmptyString sku,
            @Nullable Long invoiceId,
            @Nullable Long originalOrderId) {
        return new DecodedPurchaseTokenPrivonor(
            sku,
            invoiceId,
            originalOrderId);
    }

    @NonNull
    public static DecodedPurchaseTokenGooglePlay forGooglePlay(
            @NonNull NonEmptyString sku,
            @NonNull NonEmptyString purchaseToken) {
        return new DecodedPurchaseTokenGooglePlay(
            sku,
            purchaseToken);
    }

    /**
     * Holds only the shared tag and SKU keys. DecodedPurchaseTokenPrivonor adds its own fields to
     * the returned object before encoding it.
     */
    @AnyThread
    @NonNull
    public static Either<Error, JSONObject> createJson(
            @NonNull UUID vendorTag,
            @NonNull NonEmptyString sku) {
        // The tag is written with UUID.toString, the form that parseJson reads back through
        // UUID.fromString; any exception while building the object becomes a Left.
        try {
            return Either.right(
                new JSONObject()
                    .put(
                        DecodedPurchaseToken.JSON_KEY_VENDOR_UUID,
                        vendorTag.toString())
                    .put(
                        DecodedPurchaseToken.JSON_KEY_SKU,
                        sku.getString()));
        } catch (Exception error) {
            return Either.left(
                Error.of(
                    error,
                    "Failed to create a purchase token JSON"));
        }
    }

    /** The decoding step of parseJson for a token string known to be non-empty. */
    static Either<Error, Optional<ParsedJson>> parseDecodedToken(UUID expectedTag, boolean partiallyParsedTokenAllowed, NonEmptyString source) {
        // Here the tag and flag come first, unlike parseJson; the NonEmptyString is unwrapped and
        // sent through the full parseJson path.
        return parseJson(source.getString(), expectedTag, partiallyParsedTokenAllowed);
    }
}
