/*
 * Collects many stateless one-argument conversions behind one Function type. Only the kind code is
 * bound. apply() casts its argument to whatever the chosen static helper expects and returns that
 * helper's result unchanged. The helpers cover class reflection, hashing, list copying, lookups,
 * and a group of Server send, parse and unwrap steps, so any of them can be passed where a
 * Function is needed. A wrong argument type for the kind shows up as ClassCastException inside
 * apply().
 */
package com.privonor.android.mobile;

import android.content.Context;

import java.util.List;
import java.util.Optional;
import java.util.function.Function;

import org.json.JSONObject;

import unnamed.JsonRequestContext;

/** Stateless function that forwards to one of several targets chosen by {@code kind}. */
public final class DispatchFunction implements Function {
    public final int kind;

    /**
     * The kind is stored without a range check; values outside 0 to 28 all select
     * resolveFromContext.
     */
    public DispatchFunction(int i) {
        this.kind = i;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return GooglePlayBillingClientReflector.reflectClass((Class) obj);
            case 1:
                return GooglePlayBillingClientReflector.reflectClassMethods((Class) obj);
            case 2:
                return GooglePlayBillingClientReflector.reflectClassFields((Class) obj);
            // Kinds 3, 4 and 5 call HashUtils with an Optional, a List or any object, in that
            // order.
            case 3:
                return HashUtils.hashOptional((Optional) obj);
            case 4:
                return HashUtils.hashList((List) obj);
            case 5:
                return HashUtils.hashObject(obj);
            case 6:
                return IntegrationUtils.fromGooglePlayClient((GooglePlayBillingClient) obj);
            case 7:
                return ListUtils.copyOf((List) obj);
            case 8:
                return ListUtils.flatten((List) obj);
            case 9:
                // Kind 9 passes its String key through as given; nothing here trims it or changes
                // its case before the lookup.
                return LocaleInfo.Cache.findByIsoCode((String) obj);
            case 10:
                return MiscUtils.toStringValue((NonEmptyString) obj);
            case 11:
                return MiscUtils.toOptionalValue((NonEmptyString) obj);
            case 12:
                return PaymentFlowRegistry.containsTaggedActivePayment((String) obj);
            // Kinds 13 to 27 go to Server, and the cast fixes what the caller must pass. The send
            // kinds take a JsonRequestContext, the unwrap kinds an Either, the parse kinds a
            // JSONObject, and kind 18 an AuthToken.
            case 13:
                return Server.parseResponseJson((JSONObject) obj);
            case 14:
                return Server.sendRequest((JsonRequestContext) obj);
            case 15:
                return Server.sendTokenRequest((JsonRequestContext) obj);
            case 16:
                return Server.unwrapResult((Either) obj);
            case 17:
                return Server.unwrapTokenResult((Either) obj);
            case 18:
                return Server.withAuthToken((AuthToken) obj);
            case 19:
                return Server.unwrapStatusResult((Either) obj);
            case 20:
                return Server.unwrapOrderResult((Either) obj);
            case 21:
                return Server.sendOrderRequest((JsonRequestContext) obj);
            case 22:
                return Server.sendStatusRequest((JsonRequestContext) obj);
            case 23:
                return Server.parseResultJson((JSONObject) obj);
            case 24:
                return Server.unwrapPaymentResult((Either) obj);
            case 25:
                return Server.sendPaymentRequest((JsonRequestContext) obj);
            case 26:
                return Server.sendAuthorizedRequest((JsonRequestContext) obj);
            case 27:
                return Server.unwrapResponse((Either) obj);
            case 28:
                return WebUtils.selectFromList((List) obj);
            // Kind 29, and any other unlisted value including negatives, treats the argument as an
            // Android Context.
            default:
                return WebUtils.resolveFromContext((Context) obj);
        }
    }
}
