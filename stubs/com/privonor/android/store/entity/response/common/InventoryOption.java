// Stand-in for the Privonor Store SDK's InventoryOption entity: consumable settings, expiration.
package com.privonor.android.store.entity.response.common;

import org.json.JSONObject;

public final class InventoryOption {
    private final Consumable consumable;
    private final String expirationPeriod;

    InventoryOption(JSONObject json) {
        JSONObject consumableJson = json.optJSONObject("consumable");
        consumable = consumableJson != null ? new Consumable(consumableJson) : null;
        expirationPeriod = json.has("expiration_period") ? String.valueOf(json.opt("expiration_period")) : null;
    }

    public static InventoryOption fromJson(JSONObject json) {
        return json != null ? new InventoryOption(json) : null;
    }

    public Consumable getConsumable() {
        return consumable;
    }

    public String getExpirationPeriod() {
        return expirationPeriod;
    }
}
