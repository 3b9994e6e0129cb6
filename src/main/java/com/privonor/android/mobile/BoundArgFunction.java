/*
 * Packs one pre-bound value and a numeric selector into a single Function, so a two-argument
 * static helper can be handed to code that passes only one argument. In every branch the captured
 * value is the helper's first argument and apply's input its second. Types 23 down to 0 each name
 * one target, and any other number falls to PrivonorPurchaseManagerInventory.resultForItem. Both
 * arguments are cast to that helper's parameter types on every call.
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

import unnamed.ServerReply;

public final class BoundArgFunction implements Function {
    /**
     * Bound first argument of the selected helper; a non-null value of a type other than the
     * branch's cast makes apply throw ClassCastException.
     */
    public final Object value;
    // Selects which static function apply() forwards the bound value to.
    public final int type;


    public BoundArgFunction(Object value, int type) {
        this.value = value;
        this.type = type;
    }

    @Override
    public Object apply(Object obj) {
        // The order of the cases has no effect; only the type value decides the branch. Example:
        // type 10 with a BigDecimal value and a CurrencyFormatter input calls
        // CurrencyFormatter.formatWith(value, formatter).
        switch (type) {
            case 23:
                return PrivonorPurchaseManagerInventory.createPurchases((InventoryResponse.Item)value, (NonEmptyString)obj);
            case 22:
                return PrivonorPurchaseManagerEvents.purchaseForId((Purchase)value, (Long)obj);
            case 21:
                return PrivonorPurchaseManagerEvents.handleEventList((PrivonorPurchaseManagerEvents)value, (List)obj);
            case 20:
                return WebUtils.pairActivityUri((Activity)value, (Uri)obj);
            case 19:
                return WebUtils.startBrowser((Context)value, (Uri)obj);
            case 18:
                return Server.addPayloadParam((ServerReply)value, (String)obj);
            case 17:
                return RequestJWTIdentity.fromDevice((RequestJWTIdentity.DeviceName)value, (RequestJWTIdentity.DeviceId)obj);
            case 16:
                return GooglePlayBillingClientReflector.createForLevel((GooglePlayBillingClientReflector.FeatureLevel)value, (GooglePlayBillingClientReflector.BillingClientClasses)obj);
            case 15:
                // Neither argument is cast here, so any pair of objects is accepted and passed
                // through in value, input order.
                return FutureUtils.pairList(value, obj);
            case 14:
                return ExternalTransactionAddress.fromCodeAndArea((Locale.IsoCountryCode)value, (Optional)obj);
            case 13:
                return DecodedPurchaseTokenGooglePlay.createFromJson((DecodedPurchaseToken.ParsedJson)value, (NonEmptyString)obj);
            case 12:
                return DecodedPurchaseToken.toParsedJson((JSONObject)value, (NonEmptyString)obj);
            case 11:
                return DecodedPurchaseToken.checkTag((UUID)value, (UUID)obj);
            case 10:
                return CurrencyFormatter.formatWith((BigDecimal)value, (CurrencyFormatter)obj);
            case 9:
                return CurrencyFormatter.createFormatter((LocaleInfo)value, (NonEmptyString)obj);
            case 8:
                return BillingClientImplPrivonor.formatProductPrice((Price)value, (BigDecimal)obj);
            case 7:
                // Casting to Void admits only null, so this branch expects no real input and works
                // from the bound AuthPayload alone.
                return BillingClientImplPrivonor.authenticatePayload((AuthPayload)value, (Void)obj);
            case 6:
                return BillingClientImplPrivonor.createOrderDesktopSettings((UiDesktopProjectSettingHeader)value, (Boolean)obj);
            case 5:
                return BillingClientImplPrivonor.toFetchResult((Optional)value, (VirtualItemsResponse) obj);
            case 4:
                return BillingClientImplPrivonor.resolveProductDetailsQuery((QueryProductDetailsParams) value, (List)obj);
            case 3:
                return BillingClientGooglePlayFactory.toClientEither((GooglePlayBillingClient)value, (GooglePlayBillingResult)obj);
            case 2:
                return BillingClientGooglePlayFactory.completedWithError((GooglePlayBillingResult)value, (Runnable)obj);
            case 1:
                return AuthenticatorWithToken.newTokenPayloadFor((AuthenticatorWithToken)value, (AuthToken)obj);
            case 0:
                return AuthenticatorFactory.newTokenPayload((IAuthenticator)value, (AuthToken)obj);
            // Any type outside 0..23, negatives included, lands here; value is read as a
            // NonEmptyString and the input as a BillingResult.
            default:
                return PrivonorPurchaseManagerInventory.resultForItem((NonEmptyString)value, (BillingResult)obj);
        }
    }
}
