// Stand-in for the Privonor Store SDK's VirtualPrice entity: a price in a virtual currency.
package com.privonor.android.store.entity.response.common;

import java.math.BigDecimal;
import org.json.JSONObject;

public final class VirtualPrice {
    private final String sku;
    private final String type;
    private final Boolean isDefault;
    private final CalculatedPrice calculatedPrice;

    VirtualPrice(JSONObject json) {
        sku = json.optString("sku", null);
        type = json.optString("type", null);
        isDefault = json.has("is_default") ? json.optBoolean("is_default") : null;
        JSONObject calculated = json.optJSONObject("calculated_price");
        calculatedPrice = calculated != null ? new CalculatedPrice(calculated) : null;
    }

    public static VirtualPrice fromJson(JSONObject json) {
        return new VirtualPrice(json);
    }

    public String getSku() {
        return sku;
    }

    public String getType() {
        return type;
    }

    public Boolean isDefault() {
        return isDefault;
    }

    public CalculatedPrice getCalculatedPrice() {
        return calculatedPrice;
    }

    public static final class CalculatedPrice {
        private final BigDecimal amount;
        private final BigDecimal amountWithoutDiscount;

        CalculatedPrice(JSONObject json) {
            amount = Price.decimal(json, "amount");
            amountWithoutDiscount = Price.decimal(json, "amount_without_discount");
        }

        public BigDecimal getAmount() {
            return amount;
        }

        public BigDecimal getAmountWithoutDiscount() {
            return amountWithoutDiscount;
        }
    }
}
