// Stand-in for the Privonor Store SDK's VirtualItemsResponse: one page of the virtual-items
// catalogue (items, whether more follow, the store's geo locale).
package com.privonor.android.store.entity.response.items;

import com.privonor.android.store.entity.response.common.InventoryOption;
import com.privonor.android.store.entity.response.common.ItemLimits;
import com.privonor.android.store.entity.response.common.Price;
import com.privonor.android.store.entity.response.common.Promotion;
import com.privonor.android.store.entity.response.common.VirtualPrice;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public final class VirtualItemsResponse {
    private final List<Item> items;
    private final boolean hasMore;
    private final Locale geoLocale;

    VirtualItemsResponse(List<Item> items, boolean hasMore, Locale geoLocale) {
        this.items = items;
        this.hasMore = hasMore;
        this.geoLocale = geoLocale;
    }

    public static VirtualItemsResponse fromJson(JSONObject json) {
        List<Item> items = new ArrayList<>();
        JSONArray array = json.optJSONArray("items");
        for (int i = 0; array != null && i < array.length(); i++) {
            items.add(new Item(array.optJSONObject(i)));
        }
        String geo = json.optString("geo_locale", null);
        return new VirtualItemsResponse(items, json.optBoolean("has_more"),
                geo == null || geo.isEmpty() ? null : Locale.forLanguageTag(geo.replace('_', '-')));
    }

    public List<Item> getItems() {
        return items;
    }

    public boolean getHasMore() {
        return hasMore;
    }

    public Locale getGeoLocale() {
        return geoLocale;
    }

    public static final class Item {
        private final String sku;
        private final String name;
        private final String description;
        private final String type;
        private final String virtualItemType;
        private final String imageUrl;
        private final boolean isFree;
        private final Price price;
        private final ItemLimits limits;
        private final List<VirtualPrice> virtualPrices;
        private final List<String> attributes;
        private final List<Promotion> promotions;
        private final InventoryOption inventoryOption;

        Item(JSONObject json) {
            sku = json.optString("sku", null);
            name = json.optString("name", null);
            description = json.optString("description", null);
            type = json.optString("type", null);
            virtualItemType = json.optString("virtual_item_type", null);
            imageUrl = json.optString("image_url", null);
            isFree = json.optBoolean("is_free");
            price = Price.fromJson(json.optJSONObject("price"));
            limits = ItemLimits.fromJson(json.optJSONObject("limits"));
            virtualPrices = list(json.optJSONArray("virtual_prices"), VirtualPrice::fromJson);
            attributes = list(json.optJSONArray("attributes"), JSONObject::toString);
            promotions = list(json.optJSONArray("promotions"), Promotion::fromJson);
            inventoryOption = InventoryOption.fromJson(json.optJSONObject("inventory_option"));
        }

        private static <T> List<T> list(JSONArray array, java.util.function.Function<JSONObject, T> parse) {
            if (array == null) {
                return null;
            }
            List<T> result = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                result.add(parse.apply(array.optJSONObject(i)));
            }
            return result;
        }

        public String getSku() {
            return sku;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getType() {
            return type;
        }

        public String getVirtualItemType() {
            return virtualItemType;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public boolean isFree() {
            return isFree;
        }

        public Price getPrice() {
            return price;
        }

        public ItemLimits getLimits() {
            return limits;
        }

        public List<VirtualPrice> getVirtualPrices() {
            return virtualPrices;
        }

        public List<String> getAttributes() {
            return attributes;
        }

        public List<Promotion> getPromotions() {
            return promotions;
        }

        public InventoryOption getInventoryOption() {
            return inventoryOption;
        }
    }
}
