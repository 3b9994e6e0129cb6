// Stand-in for the Privonor Store SDK's OrderResponse: the status of one order.
package com.privonor.android.store.entity.response.order;

import org.json.JSONObject;

public final class OrderResponse {
    public enum Status {
        NEW,
        PAID,
        DONE,
        CANCELED
    }

    private final Status status;

    OrderResponse(Status status) {
        this.status = status;
    }

    public static OrderResponse fromJson(JSONObject json) {
        String status = json.optString("status", "");
        Status parsed = null;
        for (Status value : Status.values()) {
            if (value.name().equalsIgnoreCase(status)) {
                parsed = value;
            }
        }
        return new OrderResponse(parsed);
    }

    public Status getStatus() {
        return status;
    }
}
