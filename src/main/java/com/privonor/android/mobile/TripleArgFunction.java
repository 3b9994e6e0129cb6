/*
 * Stores three captured objects and a selector, so that one Function type can stand for seven
 * different continuation steps. The steps cover authentication, Google Play client creation, order
 * status, purchase queries, consumption and inventory results. apply casts the incoming value and
 * first, second and third to the types the chosen static helper expects, so each instance must be
 * built with its objects in exactly that order. Selectors 0 to 5 match explicit cases, and any
 * other value reaches the inventory result builder.
 */
package com.privonor.android.mobile;

import android.content.Context;

import com.privonor.android.payments.data.AccessToken;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.function.Function;

public final class TripleArgFunction implements Function {

    public final int selector;
    public final Object first;
    public final Object second;
    public final Object third;

    public TripleArgFunction(Object first, Object second, Object third, int selector) {
        this.selector = selector;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object apply(Object value) {
        switch (selector) {
            case 0: {
                // Selector 0 continues authentication from a BillingResult, with first as the
                // authenticator, second as a Context and third as the ThreadPool.
                BillingResult result = (BillingResult) value;
                AuthenticatorWithToken auth = (AuthenticatorWithToken) first;
                Context context = (Context) second;
                ThreadPool pool = (ThreadPool) third;
                return AuthenticatorWithToken.onBillingResult(auth, context, pool, result);
            }
            case 1: {
                GooglePlayBillingClient wrapper = (GooglePlayBillingClient) value;
                Config.Integration.GooglePlay.WithAlternativeOnly settings = (Config.Integration.GooglePlay.WithAlternativeOnly) first;
                BillingClientImplArgsBase args = (BillingClientImplArgsBase) second;
                CachedTrigger trigger = (CachedTrigger) third;
                return BillingClientGooglePlayFactory.createWithAlternativeOnly(settings, args, trigger, wrapper);
            }
            case 2: {
                Server.OrderStatusInfo orderStatus = (Server.OrderStatusInfo) value;
                // Selector 2 expects first to be an AtomicReference, second an AccessToken and
                // third a Long, and it reacts to an OrderStatusInfo.
                return BillingClientImplPrivonor.onOrderStatus((AtomicReference) first, (AccessToken) second, (Long) third, orderStatus);
            }
            case 3: {
                AuthPayload authPayload = (AuthPayload)value;
                BillingClientImplPrivonor client = (BillingClientImplPrivonor) first;
                QueryPurchasesParams params = (QueryPurchasesParams) second;
                StartStopWatch watch = (StartStopWatch) third;

                // Selectors 3 and 4 share the layout of client, params and stopwatch. They differ
                // only in the params type second holds and in which authenticated call runs.
                return BillingClientImplPrivonor.queryPurchasesAuthenticated(client, params, watch, authPayload);
            }
            case 4: {
                AuthPayload authPayload = (AuthPayload) value;
                BillingClientImplPrivonor client = (BillingClientImplPrivonor) first;
                ConsumeParams consumeParams = (ConsumeParams) second;
                StartStopWatch watch = (StartStopWatch) third;
                return BillingClientImplPrivonor.consumeAuthenticated(client, consumeParams, watch, authPayload);
            }
            case 5: {
                // The value is an authenticated connection state, and third is a Consumer passed
                // to onAuthenticated together with the authentication config.
                BillingConnectionStatePrivonor.IAuthenticated context = (BillingConnectionStatePrivonor.IAuthenticated) value;

                BillingClientImplPrivonor impl = (BillingClientImplPrivonor) first;
                Config.Integration.Privonor.Authentication authConfig = (Config.Integration.Privonor.Authentication) second;
                Consumer callback = (Consumer) third;

                return BillingClientImplPrivonor.onAuthenticated(impl, authConfig, callback, context);
            }
            default: {
                // The default branch expects first to be the stopwatch, which reverses the
                // client-first layout of selectors 3 and 4.
                List rightEvents = (List) value;
                StartStopWatch watch = (StartStopWatch) first;
                QueryPurchasesParams originalParams = (QueryPurchasesParams) second;
                Consumer listener = (Consumer) third;

                return PrivonorPurchaseManagerInventory.buildQueryResult(watch, originalParams, listener, rightEvents);
            }
        }
    }
}
