/*
 * Wraps JsonHelper's converters in one Function class selected by an integer mode, so each
 * conversion can be passed around as a Function value. Modes 0 to 6 and 8 to 11 parse a JSONObject
 * into a config or store type. Modes 7 and 12 go the other way and turn an object into JSON. Every
 * other mode parses a String into NativeValidateResult.
 */
package com.privonor.mobile.unity;

import com.privonor.android.mobile.Config;
import com.privonor.android.mobile.ProductDetails;

import java.util.function.Function;

import org.json.JSONObject;

public final class JsonParseFunction implements Function {

    /**
     * Read on every apply call. Negative or out-of-range values fall to the String case rather
     * than failing.
     */
    public final int mode;

    public JsonParseFunction(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(Object x) {
        // The input is cast per mode, so passing a JSONObject with mode 7 throws
        // ClassCastException instead of converting.
        switch (mode) {
            case 0:
                return PrivonorStoreClientNativeAndroid.JsonHelper.parseCommonJson((JSONObject) x);
            case 1:
                return PrivonorStoreClientNativeAndroid.JsonHelper.parsePaymentsJson((JSONObject) x);
            case 2:
                return PrivonorStoreClientNativeAndroid.JsonHelper.parseAnalyticsJson((JSONObject) x);
            case 3:
                return PrivonorStoreClientNativeAndroid.JsonHelper.parseEventsJson((JSONObject) x);
            case 4:
                return PrivonorStoreClientNativeAndroid.JsonHelper.parseAuthenticationJson((JSONObject) x);
            case 5:
                return PrivonorStoreClientNativeAndroid.JsonHelper.parseIntegrationJson((JSONObject) x);
            case 6:
                return PrivonorStoreClientNativeAndroid.JsonHelper.parseSettingsJson((JSONObject) x);
            case 7:
                return PrivonorStoreClientNativeAndroid.JsonHelper.productDetailsToJson((ProductDetails) x);
            case 8:
                return PrivonorStoreClientNativeAndroid.JsonHelper.parseProductJson((JSONObject) x);
            case 9:
                return PrivonorStoreClientNativeAndroid.JsonHelper.parsePurchaseJson((JSONObject) x);
            case 10:
                return PrivonorStoreClientNativeAndroid.JsonHelper.parseParamsJson((JSONObject) x);
            case 11:
                return PrivonorStoreClientNativeAndroid.JsonHelper.parseResultJson((JSONObject) x);
            case 12:
                return PrivonorStoreClientNativeAndroid.JsonHelper.forOAuth2ToJson((Config.Integration.Privonor.Authentication.ForOAuth2) x);
            default:
                return PrivonorStoreClientNativeAndroid.JsonHelper.NativeValidateResult.fromString((String) x);
        }
    }
}
