// Stand-in for the Privonor Store SDK's CreateOrderResponse: the new order's id and the pay
// station access token for it.
package com.privonor.android.store.entity.response.payment;

import org.json.JSONObject;

public final class CreateOrderResponse {
    private final int orderId;
    private final String token;

    CreateOrderResponse(int orderId, String token) {
        this.orderId = orderId;
        this.token = token;
    }

    public static CreateOrderResponse fromJson(JSONObject json) {
        return new CreateOrderResponse(json.optInt("order_id"), json.optString("token", null));
    }

    public int getOrderId() {
        return orderId;
    }

    public String getToken() {
        return token;
    }
}
