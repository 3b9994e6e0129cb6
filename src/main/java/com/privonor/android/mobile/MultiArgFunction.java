/*
 * Dispatches one input plus two captured values to one of eighteen static helpers in the
 * authentication, billing, currency, hashing, server, web and purchase-event classes. The
 * constructor stores the index and both values untyped. apply casts first, second and the input to
 * the types of the branch the index selects, so each instance must be built with values that match
 * its index. Indexes 0 through 16 each name a branch, and any other value falls to
 * applyBillingFlowCallback.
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

public final class MultiArgFunction implements Function {
    public final int caseIndex;
    /**
     * first and second change type with the index: a Context and a ThreadPool at 0, for example,
     * but a List and a BillingClientImplArgsBase at 2.
     */
    public final Object first;
    public final Object second;

    /**
     * Nothing is checked here. A value of the wrong type for the chosen index fails only when
     * apply casts it.
     */
    public MultiArgFunction(int captureIndex, Object first, Object second) {
        this.caseIndex = captureIndex;
        this.first = first;
        this.second = second;
    }

    @Override public final Object apply(Object t) {
        switch (this.caseIndex) {
            case 0:
                return AuthenticatorFactory.wrapAuthenticator((Context)this.first, (ThreadPool)this.second, (IAuthenticator)t);
            case 1:
                return AuthenticatorPrivonorWithAutoJWT.authenticateWithIdentity((AuthenticatorPrivonorWithAutoJWT)this.first, (ThreadPool)this.second, (RequestJWTIdentity)t);
            case 2:
                // Index 2 hands the captured List and args to tryNextClient together with the
                // incoming BillingResult.
                return BillingClientFactory.tryNextClient((List)this.first, (BillingClientImplArgsBase)this.second, (BillingResult)t);
            case 3:
                return BillingClientGooglePlayFactory.configureBuilder((com.android.billingclient.api.PurchasesUpdatedListener)this.first, (UserChoiceBillingListener)this.second, (com.android.billingclient.api.BillingClient.Builder)t);
            case 4:
                return BillingClientGooglePlayFactory.applyToClient((Function)this.first, (GooglePlayBillingClient)this.second, (GooglePlayBillingClient)t);
            case 5:
                return BillingClientImplPrivonor.onTokenError((AccessToken)this.first, (Long)this.second, (Error)t);
            case 6:
                // A Void input can only be null, so this cast cannot fail.
                return BillingClientImplPrivonor.afterPaymentsInit((BillingClientImplPrivonor)this.first, (ConfigWithoutIntegration.Payments)this.second, (Void)t);
            case 7:
                return BillingClientImplPrivonor.sendAuthEvent((Config.Integration.Privonor.Authentication)this.first, (AuthPayload)this.second, (PrivonorEventManager)t);
            case 8:
                return BillingClientImplPrivonor.toAuthenticated((BillingConnectionStatePrivonor.IAuthenticated)this.first, (Config.Integration.Privonor.Authentication)this.second, (AuthPayload)t);
            case 9:
                return BillingClientImplPrivonor.toProductDetails((VirtualItemsResponse)this.first, (Optional)this.second, (VirtualItemsResponse.Item)t);
            case 10:
                return BillingClientImplPrivonor.fetchWithRetry((BillingClientImplPrivonor)this.first, (AsyncRetryScheduler.RetryPolicy)this.second, (AuthPayload)t);
            case 11:
                return CurrencyFormatter.cachedFormatter((CurrencyFormatter.Cache)this.first, (String)this.second, (Locale)t);
            case 12:
                return HashUtils.combineHashes((Optional)this.first, (Optional)this.second, (List)t);
            case 13:
                return Server.exchangeAuthCode((OAuth2ClientId)this.first, (ExecutorService)this.second, (Server.AuthCode)t);
            case 14:
                return WebUtils.openUrl((String)this.first, (List)this.second, (Activity)t);
            case 15:
                return PrivonorPurchaseManagerEvents.pollEvents((PrivonorPurchaseManagerEvents)this.first, (PrivonorEventManager)this.second, (Long)t);
            case 16:
                return PrivonorPurchaseManagerEvents.fetchEventsPage((PrivonorPurchaseManagerEvents)this.first, (ThreadPool)this.second, (Integer)t);
            // Any index above 16, or any negative index, ends here, and the input must then be a
            // Long.
            default:
                return PrivonorPurchaseManagerInventory.applyBillingFlowCallback((PrivonorPurchaseManager.ICreateBillingFlowResultCallback)this.first, (OrderInfo)this.second, (Long)t);
        }
    }
}
