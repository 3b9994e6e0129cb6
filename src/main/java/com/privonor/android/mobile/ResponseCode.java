/*
 * Maps the integer billing response codes to named constants whose toString shows both name and
 * number.
 */
package com.privonor.android.mobile;

import androidx.annotation.NonNull;

/**
 * Names of the billing response codes (BillingClient.BillingResponseCode) for messages.
 */
public enum ResponseCode {
    SERVICE_TIMEOUT(-3),
    FEATURE_NOT_SUPPORTED(-2),
    SERVICE_DISCONNECTED(-1),
    OK(0),
    USER_CANCELED(1),
    SERVICE_UNAVAILABLE(2),
    BILLING_UNAVAILABLE(3),
    ITEM_UNAVAILABLE(4),
    DEVELOPER_ERROR(5),
    ERROR(6),
    ITEM_ALREADY_OWNED(7),
    ITEM_NOT_OWNED(8),
    NETWORK_ERROR(12),
    UNKNOWN(Integer.MIN_VALUE);

    private final int code;

    ResponseCode(int code) {
        this.code = code;
    }

    @NonNull
    public static ResponseCode fromResponseCode(int code) {
        // A linear scan of the constants; a code that none carries, such as 9, falls through to
        // UNKNOWN.
        for (ResponseCode value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return UNKNOWN;
    }

    @NonNull
    @Override
    public String toString() {
        // OK prints as OK(0), while UNKNOWN omits its Integer.MIN_VALUE code.
        return this == UNKNOWN ? name() : name() + "(" + code + ")";
    }
}
