// Stand-in for the Privonor Inventory SDK's InventoryResponse: one page of the user's inventory.
package com.privonor.android.inventory.entity.response;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

public final class InventoryResponse {
    private final List<Item> items;

    InventoryResponse(List<Item> items) {
        this.items = items;
    }

    public static InventoryResponse fromJson(JSONObject json) {
        List<Item> items = new ArrayList<>();
        JSONArray array = json.optJSONArray("items");
        for (int i = 0; array != null && i < array.length(); i++) {
            items.add(new Item(array.optJSONObject(i)));
        }
        return new InventoryResponse(items);
    }

    public List<Item> getItems() {
        return items;
    }

    public static final class Item {
        public enum Type {
            VIRTUAL_GOOD,
            VIRTUAL_CURRENCY,
            BUNDLE,
            PHYSICAL_GOOD,
            UNKNOWN
        }

        public enum VirtualItemType {
            CONSUMABLE,
            NON_CONSUMABLE,
            NON_RENEWING_SUBSCRIPTION,
            TIME_LIMITED_ITEM,
            UNKNOWN
        }

        private final String sku;
        private final Long quantity;
        private final Type type;
        private final VirtualItemType virtualItemType;

        Item(JSONObject json) {
            sku = json.optString("sku", null);
            quantity = json.has("quantity") ? json.optLong("quantity") : null;
            type = parse(Type.class, json.optString("type", null), Type.UNKNOWN);
            virtualItemType = parse(VirtualItemType.class, json.optString("virtual_item_type", null), VirtualItemType.UNKNOWN);
        }

        private static <E extends Enum<E>> E parse(Class<E> type, String value, E unknown) {
            if (value == null) {
                return null;
            }
            for (E constant : type.getEnumConstants()) {
                if (constant.name().equalsIgnoreCase(value)) {
                    return constant;
                }
            }
            return unknown;
        }

        public String getSku() {
            return sku;
        }

        public Long getQuantity() {
            return quantity;
        }

        public Type getType() {
            return type;
        }

        public VirtualItemType getVirtualItemType() {
            return virtualItemType;
        }
    }
}
