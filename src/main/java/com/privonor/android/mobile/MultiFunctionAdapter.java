/*
 * Turns one captured value and one input into a call to one of twenty-five static helpers, chosen
 * by an index fixed at construction. The branches cover authentication tokens, Google Play
 * connection handling, product and price formatting, purchase-token decoding, country codes,
 * opening web pages, server requests and purchase events. The captured value is stored as Object
 * and cast only in apply, so its type must agree with the index. Indexes 0 to 23 each have a
 * branch, and every other value reaches the logging branch.
 */
package com.privonor.android.mobile;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.privonor.android.inventory.entity.response.InventoryResponse;
import com.privonor.android.store.entity.request.payment.UiDesktopProjectSettingHeader;
import com.privonor.android.store.entity.response.common.Price;
import com.privonor.android.store.entity.response.items.VirtualItemsResponse;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Function;

import org.json.JSONObject;

import unnamed.RequestHolder;

public final class MultiFunctionAdapter implements Function {
    public final int caseIndex;
    /**
     * This one slot serves all branches: it is an IAuthenticator at 0, a UUID at 11 and a Context
     * at 19.
     */
    public final Object captured;

    public MultiFunctionAdapter(Object captured, int captureIndex) {
        this.caseIndex = captureIndex;
        this.captured = captured;
    }

    @Override
    public final Object apply(Object t) {
        switch (caseIndex) {
            case 0:
                return AuthenticatorFactory.applyAuthToken((IAuthenticator)captured, (AuthToken)t);
            case 1:
                return AuthenticatorWithToken.onAuthToken((AuthenticatorWithToken)captured, (AuthToken)t);
            case 2:
                return BillingClientGooglePlayFactory.mapRunnableToResult((GooglePlayBillingResult)captured, (Runnable)t);
            case 3:
                return BillingClientGooglePlayFactory.handleConnectionResult((GooglePlayBillingClient)captured, (GooglePlayBillingResult)t);
            case 4:
                return BillingClientImplPrivonor.filterProductDetails((QueryProductDetailsParams)captured, (List)t);
            case 5:
                return BillingClientImplPrivonor.toProductDetailsList((Optional)captured, (VirtualItemsResponse)t);
            case 6:
                return BillingClientImplPrivonor.applyHeaderSetting((UiDesktopProjectSettingHeader)captured, (Boolean)t);
            case 7:
                // A Void input can only be null, so this cast cannot fail.
                return BillingClientImplPrivonor.returnAuthPayload((AuthPayload)captured, (Void)t);
            case 8:
                return BillingClientImplPrivonor.formatPrice((Price)captured, (BigDecimal)t);
            case 9:
                return CurrencyFormatter.forLocaleInfo((LocaleInfo)captured, (NonEmptyString)t);
            case 10:
                return CurrencyFormatter.formatAmount((BigDecimal)captured, (CurrencyFormatter)t);
            case 11:
                return DecodedPurchaseToken.checkTag((UUID)captured, (UUID)t);
            case 12:
                return DecodedPurchaseToken.wrapParsed((JSONObject)captured, (NonEmptyString)t);
            case 13:
                return DecodedPurchaseTokenGooglePlay.fromParsedJson((DecodedPurchaseToken.ParsedJson)captured, (NonEmptyString)t);
            case 14:
                return ExternalTransactionAddress.fromCountryCodes((Locale.IsoCountryCode)captured, (Optional)t);
            case 15:
                // Index 15 is the only branch that casts neither value, so it accepts inputs of
                // any type.
                return FutureUtils.passThrough(captured, t);
            case 16:
                return GooglePlayBillingClientReflector.checkFeatureLevel((GooglePlayBillingClientReflector.FeatureLevel)captured, (GooglePlayBillingClientReflector.BillingClientClasses)t);
            case 17:
                return RequestJWTIdentity.fromDevice((RequestJWTIdentity.DeviceName)captured, (RequestJWTIdentity.DeviceId)t);
            case 18:
                // The String cast runs before executeRequest is called, so a non-String input
                // throws before the helper runs.
                return Server.executeRequest((RequestHolder)captured, (String)t);
            case 19:
                // Indexes 19 and 20 both open a Uri, 19 with a Context and 20 with an Activity.
                return WebUtils.openInBrowser((Context)captured, (Uri)t);
            case 20:
                return WebUtils.openInCustomTab((Activity)captured, (Uri)t);
            case 21:
                return PrivonorPurchaseManagerEvents.processEvents((PrivonorPurchaseManagerEvents)captured, (List)t);
            case 22:
                return PrivonorPurchaseManagerEvents.withPurchaseTime((Purchase)captured, (Long)t);
            case 23:
                return PrivonorPurchaseManagerInventory.createPurchases((InventoryResponse.Item)captured, (NonEmptyString)t);
            // Indexes above 23 and all negative indexes arrive here, where the captured value must
            // be a NonEmptyString and the input a BillingResult.
            default:
                return PrivonorPurchaseManagerInventory.logPurchaseCreationFailure((NonEmptyString)captured, (BillingResult)t);
        }
    }
}
