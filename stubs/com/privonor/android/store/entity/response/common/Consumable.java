// Stand-in for the Privonor Store SDK's Consumable entity: how many uses an item gives.
package com.privonor.android.store.entity.response.common;

import org.json.JSONObject;

public final class Consumable {
    private final Integer usagesCount;

    Consumable(JSONObject json) {
        usagesCount = json.has("usages_count") ? json.optInt("usages_count") : null;
    }

    public Integer getUsagesCount() {
        return usagesCount;
    }
}
