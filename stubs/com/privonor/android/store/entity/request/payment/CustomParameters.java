// Stand-in for the Privonor Store SDK's CustomParameters (order request entity): named values sent with an order.
package com.privonor.android.store.entity.request.payment;

import java.util.LinkedHashMap;
import java.util.Map;
import org.json.JSONObject;

public final class CustomParameters {
    private final Map<String, Value> params;

    CustomParameters(Map<String, Value> params) {
        this.params = params;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, Value> entry : params.entrySet()) {
                json.put(entry.getKey(), entry.getValue().raw());
            }
        } catch (Exception ignored) {
        }
        return json;
    }

    public abstract static class Value {
        abstract Object raw();

        public static final class String extends Value {
            private final java.lang.String value;

            public String(java.lang.String value) {
                this.value = value;
            }

            @Override
            Object raw() {
                return value;
            }
        }
    }

    public static final class Builder {
        private final Map<String, Value> params = new LinkedHashMap<>();

        public Builder addParam(String name, Value value) {
            params.put(name, value);
            return this;
        }

        public CustomParameters build() {
            return new CustomParameters(new LinkedHashMap<>(params));
        }
    }
}
