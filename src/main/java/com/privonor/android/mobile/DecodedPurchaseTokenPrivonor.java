/*
 * Represents a purchase token from this vendor, whose extra fields are an optional invoice id and
 * an optional original order id. parse hands the string to DecodedPurchaseToken.parseJson with
 * this class's fixed tag and maps the resulting ParsedJson into an instance. deflate goes the
 * other way, through createJson and encodeJson, to a Base64 string. An id that is absent on one
 * side stays absent on the other: deflate omits it, and parsing maps a missing or negative value
 * to null.
 */
package com.privonor.android.mobile;

import android.util.Base64;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Optional;
import java.util.UUID;

import org.json.JSONObject;

@AnyThread
final class DecodedPurchaseTokenPrivonor extends DecodedPurchaseToken {

    /**
     * Keys for the two optional ids inside the token JSON, stored beside the shared tag and sku
     * keys.
     */
    private static final String JSON_KEY_ORIGINAL_ORDER_ID = "uid";
    private static final String JSON_KEY_INVOICE_ID = "iid";
    /**
     * Written as the tag of every token this class deflates, and required to match the tag of any
     * tagged token that parse accepts.
     */
    @NonNull
    private static final UUID VENDOR_UUID = UUID.fromString("ed01a8e0-7bb4-4bec-95c8-a6f2e1bfb961");
    @Nullable
    private final Long invoiceId;
    @Nullable
    private final Long originalOrderId;

    public DecodedPurchaseTokenPrivonor(
            @NonNull NonEmptyString sku,
            @Nullable Long invoiceId,
            @Nullable Long originalOrderId) {
        super(sku);
        this.invoiceId = invoiceId;
        this.originalOrderId = originalOrderId;
    }

    private static Error emptySkuError() {
        return Error.of("SKU is empty");
    }

    /**
     * Passes false, so a token with no tag is still read as Privonor. A token tagged with a
     * different UUID comes back as a Left.
     */
    public static Either<Error, Optional<DecodedPurchaseTokenPrivonor>> parse(
            @Nullable String sourceString) {
        return DecodedPurchaseToken
            .parseJson(sourceString, VENDOR_UUID, false)
            .mapRight(DecodedPurchaseTokenPrivonor::mapToPrivonor);
    }

    private static Optional<DecodedPurchaseTokenPrivonor> mapToPrivonor(
            Optional<DecodedPurchaseToken.ParsedJson> maybeParsedJson) {
        return maybeParsedJson
            .map(DecodedPurchaseTokenPrivonor::fromParsedJson);
    }

    @NonNull
    private static DecodedPurchaseTokenPrivonor fromParsedJson(
            @NonNull DecodedPurchaseToken.ParsedJson parsedJson) {
        final var json = parsedJson.getJson();
        // optLong falls back to -1 when a key is missing or cannot be read as a number. Any
        // negative value becomes null, while zero is kept. For example, {"iid":42} gives invoiceId
        // 42 and no original order id, and {"iid":-5} gives no invoice id.
        final long rawInvoiceId = json.optLong(JSON_KEY_INVOICE_ID, -1);
        final long rawOriginalOrderId = json.optLong(JSON_KEY_ORIGINAL_ORDER_ID, -1);
        return new DecodedPurchaseTokenPrivonor(
            parsedJson.getSku(),
            rawInvoiceId >= 0
                ? rawInvoiceId
                : null,
            rawOriginalOrderId >= 0
                ? rawOriginalOrderId
                : null);
    }

    @Override
    @NonNull
    public Optional<DecodedPurchaseTokenGooglePlay> asGooglePlay() {
        return Optional.empty();
    }

    @Override
    @NonNull
    public Optional<DecodedPurchaseTokenPrivonor> asPrivonor() {
        return Optional.of(this);
    }

    @Override
    @NonNull
    public Either<Error, String> deflate() {
        // The SKU is wrapped in a NonEmptyString again because createJson takes one; if that check
        // fails, emptySkuError supplies the Left.
        return Either
            .ofOptional(
                NonEmptyString.of(getSku()),
                DecodedPurchaseTokenPrivonor::emptySkuError)
            .flatMapRight(sku -> DecodedPurchaseTokenPrivonor.createVendorToken(this, sku));
    }

    private static Either<Error, String> createVendorToken(
            DecodedPurchaseTokenPrivonor decodedPurchaseTokenPrivonor, NonEmptyString sku) {
        return DecodedPurchaseToken
            .createJson(VENDOR_UUID, sku)
            .flatMapRight(json -> DecodedPurchaseTokenPrivonor
                .encodeJson(decodedPurchaseTokenPrivonor, json));
    }

    /**
     * Adds each id to the object createJson just built, only when present. It then encodes the
     * UTF-8 bytes of the JSON text as Base64 with no padding or line breaks, giving a single-line
     * token.
     */
    private static Either<Error, String> encodeJson(
            DecodedPurchaseTokenPrivonor decodedPurchaseTokenPrivonor,
            JSONObject json) {
        try {
            Optional<Long> invoiceId = decodedPurchaseTokenPrivonor.getInvoiceId();
            if (invoiceId.isPresent()) {
                json.put(JSON_KEY_INVOICE_ID, invoiceId.get());
            }
            Optional<Long> originalOrderId = decodedPurchaseTokenPrivonor.getOriginalOrderId();
            if (originalOrderId.isPresent()) {
                json.put(JSON_KEY_ORIGINAL_ORDER_ID, originalOrderId.get());
            }
            return Either.right(
                Base64.encodeToString(
                    json.toString().getBytes(StandardCharsets.UTF_8),
                    Base64.NO_PADDING | Base64.NO_WRAP));
        } catch (Exception error) {
            // A failure is logged with the SKU and both ids, using n/a for absent ones, and then
            // returned as a Left.
            Logger.errorD(
                String.format(
                    Locale.getDefault(),
                    "Failed to deflate purchase token "
                        + "(sku=%s, invoiceId=%s originalOrderId=%s)",
                    decodedPurchaseTokenPrivonor.getSku(),
                    decodedPurchaseTokenPrivonor
                        .getInvoiceId()
                        .map(Object::toString)
                        .orElse("n/a"),
                    decodedPurchaseTokenPrivonor
                        .getOriginalOrderId()
                        .map(Object::toString)
                        .orElse("n/a")));
            return Either.left(
                Error.of(
                    error,
                    "Failed to deflate a purchase token"));
        }
    }

    /**
     * These wrap the nullable fields in Optional; encodeJson and toString read the ids only
     * through these getters.
     */
    @NonNull
    public Optional<Long> getInvoiceId() {
        return Optional.ofNullable(invoiceId);
    }

    @NonNull
    public Optional<Long> getOriginalOrderId() {
        return Optional.ofNullable(originalOrderId);
    }

    @Override
    @NonNull
    public String toString() {
        return "sku=" + getSku() +
            ", invoiceId=" + getInvoiceId().map(Object::toString).orElse("n/a") +
            ", originalOrderId=" + getOriginalOrderId().map(Object::toString).orElse("n/a");
    }
}
