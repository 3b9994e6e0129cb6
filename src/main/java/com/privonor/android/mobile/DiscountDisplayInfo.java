/*
 * Parses a discount's percentage and formatted price from a JSON object into an immutable value,
 * reporting a missing or invalid field as a Left.
 */
package com.privonor.android.mobile;

import androidx.annotation.NonNull;

import java.util.Optional;

import org.json.JSONObject;

public class DiscountDisplayInfo {

    private final int percentageDiscount;
    private final NonEmptyString formattedPriceNE;

    private DiscountDisplayInfo(int percentageDiscount, @NonNull NonEmptyString formattedPrice) {
        this.percentageDiscount = percentageDiscount;
        this.formattedPriceNE = formattedPrice;
    }

    @NonNull
    public static Either<Error, DiscountDisplayInfo> parse(@NonNull JSONObject dataJSON) {
        try {
            // The percentage is checked first, then the price, and mapLeft turns both String
            // messages into Errors. A missing percentage falls back to -1 and fails, like any
            // negative value; zero and above pass, with no upper limit checked. For example,
            // {"percentageDiscount":20,"formattedPrice":"4.99"} yields 20 and 4.99, while a
            // missing or empty formattedPrice fails.
            return Either
                .ofOptional(
                    Optional
                        .of(dataJSON.optInt("percentageDiscount", -1))
                        .filter(percentage -> percentage >= 0),
                    () -> "Failed to parse discount percentage")
                .flatMapRight(percentageDiscount -> Either
                    .ofOptional(
                        NonEmptyString.of(dataJSON.optString("formattedPrice")),
                        () -> "Failed to parse discounted formatted price")
                    .mapRight(formattedPrice -> new DiscountDisplayInfo(
                        percentageDiscount,
                        formattedPrice)))
                .mapLeft(Error::forMessage);
        } catch (Exception error) {
            return Either.left(
                Error.forThrowable(
                    "Failed to parse discounted display info",
                    error));
        }
    }

    @NonNull
    public String getFormattedPrice() {
        return formattedPriceNE.toString();
    }

    public int getPercentageDiscount() {
        return percentageDiscount;
    }
}
