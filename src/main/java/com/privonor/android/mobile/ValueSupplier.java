/*
 * Defers a one-argument factory call until get: the constructor stores one input and an index, and
 * get casts the input to the type the chosen factory needs and returns its result. Indexes 0 to 11
 * name a case and any other index falls to the default, so an out-of-range index reaches the
 * OrderInfo factory.
 */
package com.privonor.android.mobile;

import android.content.Context;

import com.privonor.android.payments.data.AccessToken;

import java.util.Locale;
import java.util.function.Supplier;

import org.json.JSONObject;

public final class ValueSupplier implements Supplier {
    public final int index;
    public final Object value;

    public ValueSupplier(Object value, int i) {
        this.index = i;
        this.value = value;
    }

    @Override
    public final Object get() {
        // The cast runs on every get, so a value of the wrong type fails here with
        // ClassCastException, not in the constructor; each get calls the factory again, with no
        // caching.
        switch (index) {
            case 0:
                return BillingClientImplPrivonor.mapAccessTokenResult((AccessToken) value);
            case 1:
                return BillingClientImplPrivonor.fromClient((BillingClientImplPrivonor) value);
            case 2:
                return BillingClientImplPrivonor.fromPaymentsConfig((ConfigWithoutIntegration.Payments) value);
            case 3:
                return BillingClientImplPrivonor.fromValidateParams((ValidateParams) value);
            case 4:
                return BillingClientImplPrivonor.fromContext((Context) value);
            case 5:
                return BillingClientImplPrivonor.fromProductDetails((ProductDetails) value);
            case 6:
                return CurrencyFormatter.forLocaleInfo((LocaleInfo) value);
            case 7:
                return DecodedPurchaseToken.fromJson((JSONObject) value);
            case 8:
                return ExternalTransactionAddress.forCountryCodeType((Locale.IsoCountryCode) value);
            case 9:
                return IAuthenticatorPrivonorWithOAuth2.fromAuthToken((AuthToken) value);
            case 10:
                return PrivonorPurchaseManagerEvents.fromPurchase((Purchase) value);
            case 11:
                return PrivonorPurchaseManagerEvents.fromConsumeParams((ConsumeParams) value);
            default:
                return PrivonorPurchaseManagerInventory.accessInvalidInvoiceError((OrderInfo) value);
        }
    }
}
