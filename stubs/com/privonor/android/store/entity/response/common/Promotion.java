// Stand-in for the Privonor Store SDK's Promotion entity: dates, discount, bonus and limits.
package com.privonor.android.store.entity.response.common;

import org.json.JSONObject;

public final class Promotion {
    private final String dateStart;
    private final String dateEnd;
    private final Discount discount;
    private final String bonus;
    private final String limits;

    Promotion(JSONObject json) {
        dateStart = json.optString("date_start", null);
        dateEnd = json.optString("date_end", null);
        JSONObject discountJson = json.optJSONObject("discount");
        discount = new Discount(discountJson != null ? discountJson : new JSONObject());
        bonus = json.has("bonus") ? String.valueOf(json.opt("bonus")) : null;
        limits = json.has("limits") ? String.valueOf(json.opt("limits")) : null;
    }

    public static Promotion fromJson(JSONObject json) {
        return new Promotion(json);
    }

    public String getDateStart() {
        return dateStart;
    }

    public String getDateEnd() {
        return dateEnd;
    }

    public Discount getDiscount() {
        return discount;
    }

    public String getBonus() {
        return bonus;
    }

    public String getLimits() {
        return limits;
    }

    public static final class Discount {
        private final String percent;
        private final String value;

        Discount(JSONObject json) {
            percent = json.optString("percent", null);
            value = json.optString("value", null);
        }

        public String getPercent() {
            return percent;
        }

        public String getValue() {
            return value;
        }
    }
}
