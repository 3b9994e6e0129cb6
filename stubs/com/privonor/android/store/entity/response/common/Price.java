// Stand-in for the Privonor Store SDK's Price entity: amount, amount without discount, currency.
package com.privonor.android.store.entity.response.common;

import java.math.BigDecimal;
import org.json.JSONObject;

public final class Price {
    private final BigDecimal amount;
    private final BigDecimal amountWithoutDiscount;
    private final String currency;

    public Price(BigDecimal amount, BigDecimal amountWithoutDiscount, String currency) {
        this.amount = amount;
        this.amountWithoutDiscount = amountWithoutDiscount;
        this.currency = currency;
    }

    public static Price fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        return new Price(decimal(json, "amount"), decimal(json, "amount_without_discount"),
                json.optString("currency", null));
    }

    static BigDecimal decimal(JSONObject json, String key) {
        String value = json.optString(key, null);
        return value == null || value.isEmpty() || "null".equals(value) ? null : new BigDecimal(value);
    }

    public BigDecimal getAmountDecimal() {
        return amount;
    }

    public BigDecimal getAmountWithoutDiscountDecimal() {
        return amountWithoutDiscount;
    }

    public String getCurrencyId() {
        return currency;
    }

    public String getCurrency() {
        return currency;
    }
}
