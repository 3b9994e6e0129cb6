/*
 * Wraps a static three-argument helper as a one-argument Function by capturing its first two
 * arguments, second and third, at construction. On apply, the input is cast and passed as the last
 * argument, after the two captured ones. Type selects the helper: 16 down to 0 each name one, and
 * any other value goes to PrivonorPurchaseManagerInventory.notifyBillingFlowCreated. The captured
 * objects are held as Object and cast only when apply runs, so a mismatch between type and
 * arguments shows up as a ClassCastException at that point, not at construction.
 */
package com.privonor.android.mobile;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.UserChoiceBillingListener;
import com.privonor.android.payments.data.AccessToken;
import com.privonor.android.store.entity.response.items.VirtualItemsResponse;

import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.ExecutorService;
import java.util.function.Function;

public final class CapturedArgsFunction implements Function {
    // Selects which static function apply() forwards the captured arguments to.
    public final int type;
    /**
     * Becomes the helper's first argument; for example a Context for type 0 or a Function for type
     * 4.
     */
    public final Object second;
    /**
     * Becomes the helper's second argument; for types 16, 1 and 0 it is a ThreadPool, and for type
     * 13 an ExecutorService.
     */
    public final Object third;


    public CapturedArgsFunction(int type, Object second, Object third) {
        this.type = type;
        this.second = second;
        this.third = third;
    }

    @Override
    public Object apply(Object obj) {
        // Example: type 11 with second a CurrencyFormatter.Cache and third a String, applied to
        // Locale.US, calls CurrencyFormatter.findFormatterForLocale(cache, string, Locale.US).
        switch (type) {
            case 16:
                Integer i = (Integer)obj;
                return PrivonorPurchaseManagerEvents.handleEventCount((PrivonorPurchaseManagerEvents)second, (ThreadPool)third, i);
            case 15:
                Long l = (Long)obj;
                return PrivonorPurchaseManagerEvents.handleEventId((PrivonorPurchaseManagerEvents)second, (PrivonorEventManager)third, l);
            case 14:
                Activity ac = (Activity)obj;
                return WebUtils.buildUriForActivity((String)second, (List)third, ac);
            case 13:
                Server.AuthCode c = (Server.AuthCode)obj;
                return Server.exchangeAuthCode((OAuth2ClientId)second, (ExecutorService)third, c);
            case 12:
                List l2 = (List)obj;
                return HashUtils.hashListOrElse((Optional)second, (Optional)third, l2);

            case 11:
                Locale locale = (Locale)obj;
                return CurrencyFormatter.findFormatterForLocale((CurrencyFormatter.Cache)second, (String)third, locale);
            case 10:
                AuthPayload authPayload = (AuthPayload)obj;
                return BillingClientImplPrivonor.onAuthenticationPolicyPayload((BillingClientImplPrivonor)second, (AsyncRetryScheduler.RetryPolicy)third, authPayload);

            case 9:
                VirtualItemsResponse.Item it = (VirtualItemsResponse.Item)obj;
                return BillingClientImplPrivonor.mapVirtualItem((VirtualItemsResponse)second, (Optional)third, it);
            case 8:
                AuthPayload payload = (AuthPayload)obj;
                return BillingClientImplPrivonor.authenticateConnection((BillingConnectionStatePrivonor.IAuthenticated)second, (Config.Integration.Privonor.Authentication)third, payload);
            case 7:
                PrivonorEventManager m = (PrivonorEventManager)obj;
                return BillingClientImplPrivonor.authenticateWithManager((Config.Integration.Privonor.Authentication)second, (AuthPayload)third,  m);

            case 6:
                // The Void cast admits only null, so this branch takes no real input and uses only
                // the captured client and payments config.
                return BillingClientImplPrivonor.initPaymentsAsync((BillingClientImplPrivonor)second, (ConfigWithoutIntegration.Payments)third, (Void)obj);
            case 5:
                Error e = (Error)obj;
                return BillingClientImplPrivonor.handleTokenError((AccessToken)second, (Long)third, e);
            case 4:
                GooglePlayBillingClient c2 = (GooglePlayBillingClient)obj;
                // Both the captured third value and the input are GooglePlayBillingClient
                // instances, passed in that order after the captured Function.
                return BillingClientGooglePlayFactory.applyClientFunction((Function)second, (GooglePlayBillingClient)third, c2);
            case 3:
                com.android.billingclient.api.BillingClient.Builder b3 = (com.android.billingclient.api.BillingClient.Builder)obj;
                return BillingClientGooglePlayFactory.configureUserChoiceBuilder((com.android.billingclient.api.PurchasesUpdatedListener)second, (UserChoiceBillingListener)third, b3);
            case 2:
                BillingResult br = (BillingResult)obj;
                return BillingClientFactory.chooseClientForResult((List)second, (BillingClientImplArgsBase)third, br);
            case 1:
                RequestJWTIdentity r = (RequestJWTIdentity)obj;
                return AuthenticatorPrivonorWithAutoJWT.requestJwt((AuthenticatorPrivonorWithAutoJWT)second, (ThreadPool)third,r);
            case 0:
                IAuthenticator authenticator = (IAuthenticator)obj;
                Context ctx = (Context)second;

                ThreadPool threadPool = (ThreadPool) third;
                return AuthenticatorFactory.mapAuthenticated(ctx, threadPool, authenticator);
            default:
                // Any type outside 0..16, negatives included, lands here, with the input read as a
                // Long.
                Long value = (Long)obj;
                return PrivonorPurchaseManagerInventory.notifyBillingFlowCreated((PrivonorPurchaseManager.ICreateBillingFlowResultCallback)second, (OrderInfo)third, value);
        }
    }
}
