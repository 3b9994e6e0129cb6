/*
 * Defers one static call until get is invoked, so a single Supplier class can stand for thirteen
 * different lazy values across the billing, formatting, token and purchase helpers. The captured
 * value is cast to the parameter type of the chosen helper. The result comes back as a plain
 * Object, so the caller must know which type to expect for its selector.
 */
package com.privonor.android.mobile;

import android.content.Context;

import com.privonor.android.payments.data.AccessToken;

import java.util.Locale;
import java.util.function.Supplier;

import org.json.JSONObject;

public final class ParamSupplier implements Supplier {
    public final int selector;
    public final Object value;

    /**
     * The object comes before the selector here, the reverse of several other adapters in this
     * package. Every case needs exactly one captured value.
     */
    public ParamSupplier(Object obj, int i) {
        this.selector = i;
        this.value = obj;
    }

    @Override
    public final Object get() {
        int selector = this.selector;
        Object obj = this.value;
        switch (selector) {
            case 0:
                return BillingClientImplPrivonor.supplyFromAccessToken((AccessToken) obj);
            case 1:
                return BillingClientImplPrivonor.supplyFromClient((BillingClientImplPrivonor) obj);
            case 2:
                return BillingClientImplPrivonor.supplyFromPayments((ConfigWithoutIntegration.Payments) obj);
            case 3:
                return BillingClientImplPrivonor.supplyFromValidateParams((ValidateParams) obj);
            case 4:
                return BillingClientImplPrivonor.supplyFromContext((Context) obj);
            case 5:
                return BillingClientImplPrivonor.supplyFromProductDetails((ProductDetails) obj);
            case 6:
                return CurrencyFormatter.supplyFromLocaleInfo((LocaleInfo) obj);
            case 7:
                return DecodedPurchaseToken.parseSku((JSONObject) obj);
            case 8:
                return ExternalTransactionAddress.supplyFromCountryCode((Locale.IsoCountryCode) obj);
            case 9:
                return IAuthenticatorPrivonorWithOAuth2.supplyFromAuthToken((AuthToken) obj);
            case 10:
                return PrivonorPurchaseManagerEvents.supplyFromPurchase((Purchase) obj);
            case 11:
                return PrivonorPurchaseManagerEvents.supplyFromConsumeParams((ConsumeParams) obj);
            // Every selector outside 0 to 11 builds the missing-invoice Error from an OrderInfo.
            // An unexpected selector paired with any other value therefore fails with
            // ClassCastException.
            default:
                return PrivonorPurchaseManagerInventory.missingInvoiceError((OrderInfo) obj);
        }
    }
}
