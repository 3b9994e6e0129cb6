/*
 * Supplies a Function for each of thirty one-argument conversions, picked by the constructor's
 * selector. The conversions cover reflection lookups on a Class, hashing and list helpers, locale
 * lookup, string and invoice parsing, and the parsing or mapping of server responses for order
 * status, auth tokens, JWTs, social login and events. Each case casts its input to the helper's
 * parameter type, so a mismatched value fails with ClassCastException.
 */
package com.privonor.android.mobile;

import android.content.Context;

import java.util.List;
import java.util.Optional;
import java.util.function.Function;

import org.json.JSONObject;

import unnamed.ServerResponse;

public final class ServerUtilsFunction implements Function {

    public final int selector;

    public ServerUtilsFunction(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object apply(Object value) {
        switch (selector) {
            // Cases 0 to 2 all take a Class<?>, and the unchecked cast accepts any Class object.
            case 0: return GooglePlayBillingClientReflector.findPurchasesUpdatedListener((Class<?>) value);
            case 1: return GooglePlayBillingClientReflector.findBillingConfigResponseListener((Class<?>) value);
            case 2: return GooglePlayBillingClientReflector.identityClass((Class<?>)value);
            case 3: return HashUtils.unwrapOrNull((Optional) value);
            case 4: return HashUtils.copyList((List) value);
            // hashOf receives the value uncast, so case 5 accepts any object.
            case 5: return HashUtils.hashOf(value);
            case 6: return IntegrationUtils.shutdownClient((GooglePlayBillingClient)value);
            case 7: return ListUtils.hashOptional((List)value);
            case 8: return ListUtils.splitFirstPair((List)value);
            case 9: return LocaleInfo.Cache.lookup((String)value);
            case 10: return MiscUtils.trimToNonEmpty((NonEmptyString) value);
            case 11: return MiscUtils.parseInvoiceId((NonEmptyString)value);
            case 12: return PaymentFlowRegistry.containsTaggedActivePayment((String)value);
            // The Server helpers come in three kinds here: parse methods take a ServerResponse or
            // a JSONObject, map methods take an Either, and createSocialLoginInfo takes an
            // AuthToken.
            case 13: return Server.extractErrorDetails((JSONObject)value);
            case 14: return Server.parseOrderStatusResponse((ServerResponse)value);
            case 15: return Server.parseAuthTokenBody((ServerResponse) value);
            case 16: return Server.mapEventsResult((Either)value);
            case 17: return Server.mapJwtResult((Either)value);
            case 18: return Server.createSocialLoginInfo((AuthToken)value);
            case 19: return Server.mapAuthTokenResult((Either)value);
            case 20: return Server.mapSocialAuthCodeResult((Either)value);
            case 21: return Server.parseSocialAuthCodeBody((ServerResponse)value);
            case 22: return Server.parseEventsBody((ServerResponse)value);
            case 23: return Server.parseEventsResponse((JSONObject)value);
            case 24: return Server.mapSocialLoginInfoResult((Either)value);
            case 25: return Server.parseJwtResponseBody((ServerResponse)value);
            case 26: return Server.parseSocialJwtResponseBody((ServerResponse)value);
            case 27: return Server.mapOrderStatusResult((Either)value);
            case 28: return WebUtils.formatQueryParams((List)value);
            // Case 29 and any selector not listed above require a Context.
            default: return WebUtils.requireActivity((Context)value);
        }
    }
}
