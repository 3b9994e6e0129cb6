package com.privonor.android.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Optional;
import java.util.UUID;

/**
 * Decoded purchase token that carries a Google Play payload
 */
final class DecodedPurchaseTokenGooglePlay extends DecodedPurchaseToken {
    /**
     * Vendor id handed to parseJson to select this token kind; parseJson gets true here while the
     * Privonor parser passes false.
     */
    @NonNull
    private static final UUID VENDOR_UUID = UUID.fromString("15262551-5355-4b41-b3b5-8ffeb8ccc254");

    @NonNull
    private final String payload;

    /**
     * Stored as a plain String; it cannot be empty because the constructor takes a NonEmptyString.
     */
    public DecodedPurchaseTokenGooglePlay(@NonNull NonEmptyString sku, @NonNull NonEmptyString payload) {
        super(sku);
        this.payload = payload.getString();
    }

    @NonNull
    private static Either<Error, DecodedPurchaseTokenGooglePlay> emptyTokenError() {
        return Either.left(Error.of("Purchase token cannot be empty"));
    }

    /**
     * Unlike the Privonor parser, JSON that comes back absent is an error ("Purchase token cannot be
     * empty"), not an empty Optional. Errors from parseJson pass through unchanged.
     */
    @NonNull
    public static Either<Error, DecodedPurchaseTokenGooglePlay> parse(@Nullable String token) {
        return DecodedPurchaseToken.parseJson(token, VENDOR_UUID, true)
                .flatMapRight(optionalJson -> OptionalUtils.fold(optionalJson,
                        DecodedPurchaseTokenGooglePlay::parsePayload,
                        DecodedPurchaseTokenGooglePlay::emptyTokenError));
    }

    @NonNull
    private static Either<Error, DecodedPurchaseTokenGooglePlay> parsePayload(@NonNull ParsedJson parsedJson) {
        // The "" default means a missing "payload" key and an empty value both end in
        // missingPayloadError.
        return OptionalUtils.fold(NonEmptyString.of(parsedJson.getJson().optString("payload", "")), payload -> createFromJson(parsedJson, payload), DecodedPurchaseTokenGooglePlay::missingPayloadError);
    }

    @NonNull
    private static Either<Error, DecodedPurchaseTokenGooglePlay> missingPayloadError() {
        return Either.left(Error.of("Purchase token is missing the payload value"));
    }

    @NonNull
    private static Either<Error, DecodedPurchaseTokenGooglePlay> createFromJson(@NonNull ParsedJson parsedJson, @NonNull NonEmptyString payload) {
        return Either.right(new DecodedPurchaseTokenGooglePlay(parsedJson.getSku(), payload));
    }

    @Override
    @NonNull
    public Optional<DecodedPurchaseTokenGooglePlay> asGooglePlay() {
        return Optional.of(this);
    }

    @Override
    @NonNull
    public Optional<DecodedPurchaseTokenPrivonor> asPrivonor() {
        return Optional.empty();
    }

    @NonNull
    @Override
    public Either<Error, String> deflate() {
        return Either.left(Error.forMessage("Not implemented"));
    }

}
