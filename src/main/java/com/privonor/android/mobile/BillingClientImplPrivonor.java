/*
 * Runs a Play-style billing client against the store, inventory and payments modules, and keeps
 * one volatile connection state. startConnection moves the state from Disconnected through
 * Connecting to Connected. The first call that needs a session runs authenticateAsync, which
 * installs an Authenticated state holding the auth future, the purchase manager, an optional event
 * manager and the store manager. Product queries upgrade that state to AuthenticatedWithProducts
 * and share one catalogue fetch. Every public operation chains futures on the thread pool, posts
 * listener calls to the main thread, and drops them once the client is Closed. A launch creates an
 * order with retry, opens ProxyActivity and polls invoice status, and the many public static
 * methods hand calls on to the private steps.
 */
package com.privonor.android.mobile;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;
import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import com.privonor.android.inventory.XInventory;
import com.privonor.android.login.util.AnalyticsUtils;
import com.privonor.android.payments.CustomDomainConfig;
import com.privonor.android.payments.PayStationDomainConfig;
import com.privonor.android.payments.XPayments;
import com.privonor.android.payments.caching.PayStationCache;
import com.privonor.android.payments.data.AccessToken;
import com.privonor.android.payments.entity.response.InvoicesDataResponse;
import com.privonor.android.payments.ui.utils.BrowserUtils;
import com.privonor.android.payments.ui.utils.NavigationEvent;
import com.privonor.android.payments.ui.utils.NavigationEventManager;
import com.privonor.android.store.entity.request.payment.BrowserType;
import com.privonor.android.store.entity.request.payment.CustomParameters;
import com.privonor.android.store.entity.request.payment.DesktopSettings;
import com.privonor.android.store.entity.request.payment.InstallSource;
import com.privonor.android.store.entity.request.payment.PaymentOptions;
import com.privonor.android.store.entity.request.payment.PaymentProjectSettings;
import com.privonor.android.store.entity.request.payment.SDKTokenSettings;
import com.privonor.android.store.entity.request.payment.SettingsRedirectPolicy;
import com.privonor.android.store.entity.request.payment.Solution;
import com.privonor.android.store.entity.request.payment.TrackingId;
import com.privonor.android.store.entity.request.payment.UiProjectSetting;
import com.privonor.android.store.entity.response.common.Price;
import com.privonor.android.store.entity.response.items.VirtualItemsResponse;
import com.privonor.android.store.entity.response.order.OrderResponse;
import com.privonor.android.store.entity.response.payment.CreateOrderResponse;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Collections;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Supplier;
import java.util.stream.Collectors;

/**
 * Billing client for the Privonor integration. It keeps the current connection state and holds the
 * integration config, the thread pool and a focus monitor. Most of its public surface is a set of
 * static forwarders to the private `_lambda$` methods.
 */
final class BillingClientImplPrivonor extends IBillingClientImpl {

    /**
     * Holds a redirect target as a scheme and host pair; either part may be null.
     * redirectUrlFromUri copies both from a configured Uri, and paymentRedirectUrlFromContext
     * builds "app" plus "xpayment.<package>".
     */
    public static final class RedirectUrl {
        @Nullable
        public final String scheme;
        @Nullable
        public final String host;

        public RedirectUrl(@Nullable String scheme, @Nullable String host) {
            this.scheme = scheme;
            this.host = host;
        }
    }

    public final static int DEFAULT_CODE = 0;
    /**
     * Math.abs of a negative int literal yields the matching positive value, so the request code
     * is never negative. Code outside this class reads it through getRcPrivonorPayment and
     * paymentRequestCode.
     */
    private final static int RC_PRIVONOR_PAYMENT = Math.abs(-1881982296);

    /**
     * Starts as the Disconnected singleton and is replaced, never mutated. It is volatile so that
     * a thread reading it without the lock, for example in an ifNotClosed check on the main
     * thread, sees the latest state. Check-then-act sequences wrap the read and the write in
     * synchronized(this).
     */
    @NonNull private volatile IBillingConnectionStatePrivonor connectionState = BillingConnectionStatePrivonor.Disconnected.getInstance();
    /**
     * Supplies the authentication settings, which include the project id used for the store
     * manager and the event manager, and the optional Events block that authenticateAsync reads
     * when it first authenticates.
     */
    @NonNull private final Config.Integration.Privonor integration;
    /**
     * Every continuation in this class runs on this pool's executor. endConnection calls
     * shutdownNow on it, after which the executor takes no new tasks, so a client cannot be
     * revived once closed.
     */
    @NonNull private final ThreadPool threadPool;
    /**
     * Built once per client and handed to each PrivonorEventManager that authenticateAsync creates
     * when events are configured.
     */
    @NonNull private final FocusMonitor focusMonitor;

    /**
     * The thread pool comes from the shared base args rather than the integration. The cast
     * expects getApplicationContext to return the Application object, as it does on Android.
     */
    public BillingClientImplPrivonor(@NonNull Config.Integration.Privonor integration, @NonNull BillingClientImplArgsBase<ConfigWithoutIntegration> base) {
        super(base);
        this.integration = integration;
        this.threadPool = base.getThreadPool();
        this.focusMonitor = new FocusMonitor((Application)base.getContext().getApplicationContext());
    }

    // Static bridges to the lambda bodies used by the asynchronous flows.

    public static Either checkInvoiceStatusAsyncLambda231(AtomicReference reference, AccessToken token, Long invoiceId,
            Server.OrderStatusInfo info) {
        // checkInvoiceResolve narrows the order's invoices to the expected id, when one is given,
        // and returns the first final one as Right. Without a final invoice it returns Left
        // try-again, and the retry scheduler then polls again.
        return checkInvoiceResolve(reference, token, invoiceId, info);
    }

    /**
     * The country comes from the LocaleInfo's Java Locale. A locale built as en_US yields "US",
     * and fetchVirtualItemsAsync and buildOrderForProduct send that value to the store.
     */
    public static String accessLocaleCountry(LocaleInfo info) {
        return localeCountry(info);
    }

    /**
     * The decremented request is stored back under its signature with HashMap.replace. replace
     * does nothing if the signature has been removed in the meantime.
     */
    public static void accessRemoveRequestReference(HashMap map, QueryProductDetailsParams.Signature signature,
            QueryProductsDetailsRequest request) {
        removeRequestReference(map, signature, request);
    }

    /**
     * The item's SKU and the requested product id are compared with TextUtils.equals. That
     * comparison is case-sensitive and treats two nulls as a match.
     */
    public static boolean accessMatchesProduct(QueryProductDetailsParams.Product product,
            FetchedVirtualItem item) {
        return matchesProduct(product, item);
    }

    /**
     * Validation succeeds only when the order status is PAID or DONE. Any other status, and a null
     * status, fails validation with code 8 in handleValidateOrderResponse.
     */
    public static boolean validateAsyncLambda66(OrderResponse.Status status) {
        return isPaidOrDone(status);
    }

    /**
     * Surrounds the help text with " (" and ")" so createOrderFailed can append it directly after
     * the error in its log line.
     */
    public static String accessCreateOrderWrapDetail(String value) {
        return createOrderWrapDetail(value);
    }

    public static void launchBillingFlowLambda20(String message) {
        Logger.verbose(message);
    }

    /**
     * Starts a new purchase-manager query and stores its future in the connection state. A later
     * queryPurchasesAsync that runs before this query completes reuses the same future instead of
     * querying again.
     */
    public static CompletableFuture accessCreatePurchasesQuery(BillingClientImplPrivonor client,
            BillingConnectionStatePrivonor.IAuthenticated authenticated, AuthPayload payload, QueryPurchasesParams params,
            StartStopWatch watch) {
        return client.createPurchasesQuery(authenticated, payload, params, watch);
    }

    /**
     * The item's locale is the response's geo locale if the store sent one, otherwise the
     * requested locale, otherwise null.
     */
    public static FetchedVirtualItem accessToFetchedVirtualItem(VirtualItemsResponse response, Optional optional,
            VirtualItemsResponse.Item item) {
        return toFetchedVirtualItem(response, optional, item);
    }

    public static void queryProductDetailsAsyncLambda88(String message) {
        Logger.verbose(message);
    }

    /**
     * Logs the result at debug level and returns the same object, so the step can sit inside a
     * mapLeft chain.
     */
    public static BillingResult checkOrderStatusAsyncLambda237(BillingResult result) {
        return checkOrderLogResult(result);
    }

    public static void accessCreateOrderSucceeded(ProductDetails details, Consumer consumer, StartStopWatch watch,
            CompletableFuture future, BillingFlowParams params, ConfigWithoutIntegration.Payments.Activity activity,
            CreateOrderResponse response) {
        // The arguments keep their order. The target stops the order watch through the stop
        // callback before it completes the order future.
        createOrderSucceeded(details, consumer, watch, future, params, activity, response);
    }

    public static String accessLocaleLanguage(LocaleInfo info) {
        return localeLanguage(info);
    }

    /**
     * The target takes its parameters in a different order: watch, result, listener, then common.
     */
    public static void accessFinishStartConnection(BillingClientImplPrivonor client, BillingClientStateListener listener,
            BillingResult result, ConfigWithoutIntegration.Common common, StartStopWatch watch) {
        client.finishStartConnection(watch, result, listener, common);
    }

    public static CompletableFuture consumeAsyncLambda47(BillingClientImplPrivonor client,
            IBillingConnectionStatePrivonor state, AuthPayload payload, ConsumeParams params, StartStopWatch watch,
            DecodedPurchaseTokenPrivonor purchaseToken) {
        // consumeWithToken casts the state to IAuthenticated, so the caller must pass an
        // authenticated state.
        return client.consumeWithToken(state, payload, params, watch, purchaseToken);
    }

    public static void accessConsumeStopWatchAuthenticated(StartStopWatch watch) {
        consumeStopWatchAuthenticated(watch);
    }

    public static Either accessMapFetchedItems(QueryProductDetailsParams params, boolean flag,
            Consumer consumer, StartStopWatch watch, Either either) {
        // A failed catalogue fetch passes through unchanged. A successful one is matched against
        // each requested product in request order.
        return mapFetchedItems(params, flag, consumer, watch, either);
    }

    public static void accessCreateOrderAddUserId(CustomParameters.Builder builder, NonEmptyString value) {
        // Adds the value under "custom_user_id" to the order's custom parameters.
        createOrderAddUserId(builder, value);
    }

    public static void accessCompleteOrderFutureAsLeft(CompletableFuture future, BillingResult result) {
        completeOrderFutureAsLeft(future, result);
    }

    public static void accessDeliverProductDetailsErrorIfNotClosed(BillingClientImplPrivonor client,
            ProductDetailsResponseListener listener, BillingResult result) {
        // The error reaches the listener only while the client is not Closed. Unlike
        // scheduleProductDetailsError, this step does not post to the main thread itself.
        client.deliverProductDetailsErrorIfNotClosed(listener, result);
    }

    public static QueryProductsDetailsRequest accessGetOrCreateRequest(BillingClientImplPrivonor client,
            QueryProductDetailsParams params, ConfigWithoutIntegration.Common common, StartStopWatch watch,
            QueryProductDetailsParams.Signature signature, Either either) {
        // A Right already holds a shared cached request and is returned as is. A Left holds the
        // AuthenticatedWithProducts state, and a new request is built from its fetch future and
        // cached under the signature.
        return client.getOrCreateRequest(params, common, watch, signature, either);
    }

    public static void accessStopLaunchAuthWatch(StartStopWatch watch) {
        stopLaunchAuthWatch(watch);
    }

    public static boolean accessAuthenticatePageMatches(BillingClientImplPrivonor client, int offset, int limit,
            String logTag) {
        // Returns true, which tells the paged fetch to stop, once the connection state is no
        // longer authenticated.
        return client.authenticatePageMatches(offset, limit, logTag);
    }

    public static Config.Integration.Privonor integrationOf(BillingClientImplPrivonor client) {
        return client.integration;
    }

    public static void validateAsyncLambda73(Either either, ValidateResponseListener listener) {
        // A Left reaches the listener as (result, null), and a Right as (OK, purchase token).
        applyValidateResult(either, listener);
    }

    public static Either accessCombineResults(Either either, Either other) {
        // A Left in the first argument is returned unchanged. Otherwise the first list is followed
        // by the second: Right[a] with Right[b] gives Right[a, b], and Right[a] with Left(e) gives
        // Left(e).
        return combineResults(either, other);
    }

    public static void consumeAsyncLambda45(String message) {
        Logger.verbose(message);
    }

    public static void accessStopAuthenticationTokenWatch(StartStopWatch watch) {
        stopAuthenticationTokenWatch(watch);
    }

    public static ThreadPool threadPoolOf(BillingClientImplPrivonor client) {
        return client.threadPool;
    }

    public static void consumeAsyncLambda42(String message) {
        Logger.verbose(message);
    }

    public static Optional accessOrderLoadedListenerOptional(ConfigWithoutIntegration.Payments.EventListeners listeners) {
        // Empty when the event listeners carry no loaded listener, in which case no navigation
        // listener is registered for the order.
        return orderLoadedListenerOptional(listeners);
    }

    public static void accessSchedulePurchaseUpdate(BillingClientImplPrivonor client, Purchase purchase) {
        // Posts the purchase to the main thread, where it reaches onPurchasesUpdated as a
        // one-element list with OK.
        client.schedulePurchaseUpdate(purchase);
    }

    // The warm-up intent's pay-station-closed callback: nothing to do.
    public static void launchBillingFlowFlag(boolean closed) {
    }

    public static void accessCompleteDomainOverrides(CompletableFuture future) {
        // Completes the future with null so the connect chain can move on to initialising the
        // PayStation cache.
        completeDomainOverrides(future);
    }

    // The names BillingClientImplPrivonor$2 and BillingFlowProxyListener call the same members by.

    // The names the function objects (SwitchingFunction, SwitchingSupplier, WatchedResultFunction)
    // call these steps by.

    public static Either onOrderStatus(AtomicReference reference, AccessToken token, Long expectedInvoiceId,
            Server.OrderStatusInfo info) {
        return checkInvoiceResolve(reference, token, expectedInvoiceId, info);
    }

    public static CompletableFuture queryPurchasesAuthenticated(BillingClientImplPrivonor client,
            QueryPurchasesParams params, StartStopWatch watch, AuthPayload payload) {
        // Returns the pending purchases query if the state holds one, otherwise starts one; the
        // query result is mapped to its purchase list.
        return client.queryPurchasesOrReuse(params, watch, payload);
    }

    public static CompletableFuture consumeAuthenticated(BillingClientImplPrivonor client, ConsumeParams params,
            StartStopWatch watch, AuthPayload payload) {
        // Checks the connection state under the lock, decodes the purchase token and hands it to
        // the purchase manager's consume.
        return client.consumeSynchronized(params, watch, payload);
    }

    public static CompletableFuture onAuthenticated(BillingClientImplPrivonor client,
            Config.Integration.Privonor.Authentication authentication, Consumer perfCallback,
            BillingConnectionStatePrivonor.IAuthenticated state) {
        // Chains the state's auth future through authenticateFlatMapEither and installs a copy of
        // the state that holds the chained future.
        return client.authenticateMapFuture(authentication, perfCallback, state);
    }

    public static BillingResult supplyWithAccessToken(AccessToken token, Long expectedInvoiceId, Supplier onLastTry) {
        // Logs a warning, then returns the caller's last-try result, or a generic "exhausted all
        // attempts" failure when no supplier was given.
        return checkInvoiceUnstableResult(token, expectedInvoiceId, onLastTry);
    }

    public static Optional collectWithAccessToken(List invoices, AtomicReference lastKnownStatus, AccessToken token) {
        // Records the last invoice's status and its repeat count in the reference. It always
        // returns empty, which makes the caller answer try-again.
        return checkInvoiceRecordStatus(invoices, lastKnownStatus, token);
    }

    public static Either onOptionalResult(Consumer perfCallback, StartStopWatch watch, Optional items) {
        // Runs the stop callback when one is given, then turns an empty Optional into Left
        // ITEM_UNAVAILABLE "No products available".
        return finishFetch(perfCallback, watch, items);
    }

    public static Either onEitherResult(Consumer perfCallback, StartStopWatch watch, Either result) {
        // The consumer is called without a null check, so callers must pass one.
        return authenticateAcceptWatch(perfCallback, watch, result);
    }

    public static void onEventListenersPair(BillingClientImplPrivonor client,
            ConfigWithoutIntegration.Payments.EventListeners listeners, Pair pair) {
        // An order with purchases reaches onPurchasesUpdated with OK. An empty list is only
        // logged, and the completed listener fires in both cases.
        client.notifyCompletedPurchases(listeners, pair);
    }

    public static void onEventListenersList(BillingClientImplPrivonor client,
            ConfigWithoutIntegration.Payments.EventListeners listeners, List purchases) {
        client.onPurchaseCompleted(listeners, purchases);
    }

    public static void onEventListenersOptional(BillingClientImplPrivonor client,
            ConfigWithoutIntegration.Payments.EventListeners listeners, Optional optional) {
        // For a present value it runs an EventListenersConsumer built from this client and the
        // listeners.
        client.consumeIfPresent(listeners, optional);
    }

    // The names the shrinker's function objects call the engine's steps by; each hands on to the
    // step that does that work.

    public static Either authenticateWithConsumer(BillingClientImplPrivonor c, Config.Integration.Privonor.Authentication a, Consumer k, BillingConnectionStatePrivonor.IAuthenticated s, AuthPayload p) {
        // A payload that carries no new token passes through unchanged. A new token initialises
        // the subsystems, updates the store manager and starts the event manager.
        return c.authenticateWithNewToken(a, k, s, p);
    }

    public static Either authenticateEither(BillingClientImplPrivonor c, Config.Integration.Privonor.Authentication a, Consumer k, BillingConnectionStatePrivonor.IAuthenticated s, Either e) {
        return c.authenticateFlatMapEither(a, k, s, e);
    }

    public static void notifyTokenError(IAuthenticationTokenCallback cb, BillingResult r) {
        // The callback receives the failure with a null token.
        notifyAuthenticationTokenError(cb, r);
    }

    public static void notifyToken(IAuthenticationTokenCallback cb, AuthPayload p) {
        // The callback receives OK and the payload's auth token.
        notifyAuthenticationToken(cb, p);
    }

    public static void notifyAuthenticationResult(IAuthenticationTokenCallback cb, BillingResult r) {
        notifyAuthenticationTokenError(cb, r);
    }

    public static void notifyAuthenticationPayload(IAuthenticationTokenCallback cb, AuthPayload p) {
        notifyAuthenticationToken(cb, p);
    }

    public static void onPurchase(BillingClientImplPrivonor c, Purchase p) {
        // Calls onPurchasesUpdated directly on the calling thread; schedulePurchaseUpdate is the
        // variant that posts to the main thread.
        c.notifyPurchaseUpdated(p);
    }

    public static void handleEitherResult(BillingClientImplPrivonor c, Either e) {
        // A Left is logged as an error, and a Right becomes the new connection state.
        c.authenticateEitherVoidFold(e);
    }

    public static void processEitherResult(BillingClientImplPrivonor c, Either e) {
        // Clears the pending purchases future from the authenticated state, so the next query
        // starts a new request.
        c.notifyPurchasesQueryDone(e);
    }

    public static void handleDomainOverrides(BillingClientImplPrivonor c, StartStopWatch w, BillingClientStateListener l, ConfigWithoutIntegration.Common m, Optional o) {
        // Does nothing for an empty Optional. A present result schedules finishStartConnection on
        // the main thread.
        c.finishStartConnectionIfPresent(w, l, m, o);
    }

    public static void handleConnectionEither(BillingClientImplPrivonor c, BillingClientStateListener l, StartStopWatch w, ConfigWithoutIntegration.Common m, Either e) {
        // A Left carries an optional existing state, which is reported to the listener. A Right
        // carries the optional setup result, which finishes the connection.
        c.handleStartConnectionResult(l, w, m, e);
    }

    public static void onStartConnectionResult(BillingClientImplPrivonor c, BillingClientStateListener l, BillingResult r, ConfigWithoutIntegration.Common m, StartStopWatch w) {
        c.finishStartConnection(w, r, l, m);
    }

    public static QueryProductsDetailsRequest queryProductDetailsStep(BillingClientImplPrivonor c, QueryProductDetailsParams q, ConfigWithoutIntegration.Common m, StartStopWatch w, QueryProductDetailsParams.Signature g, Either e) {
        return c.getOrCreateRequest(q, m, w, g, e);
    }

    public static QueryProductsDetailsRequest queryProductDetailsWithProducts(BillingClientImplPrivonor c, QueryProductDetailsParams q, ConfigWithoutIntegration.Common m, StartStopWatch w, QueryProductDetailsParams.Signature g, BillingConnectionStatePrivonor.AuthenticatedWithProducts s) {
        // Builds a new request from the state's shared fetch future and stores it in the state's
        // request cache under the signature.
        return c.createAndCacheRequest(q, m, w, g, s);
    }

    public static AsyncRetryScheduler.Canceller mergeBillingFlowCancellers(BillingFlowCanceller a, BillingFlowCanceller b) {
        // Returns a new scheduler canceller that the caller's BillingFlowCanceller cancels through
        // its callback.
        return bindProductFlowCanceller(a, b);
    }

    public static AsyncRetryScheduler.Canceller joinBillingFlowCancellers(BillingFlowCanceller a, BillingFlowCanceller b) {
        return bindTokenFlowCanceller(a, b);
    }

    public static AsyncRetryScheduler.Canceller combineCancellers(BillingFlowCanceller a, BillingFlowCanceller b) {
        return bindTokenFlowCanceller(a, b);
    }

    public static AsyncRetryScheduler.Canceller chainCancellers(BillingFlowCanceller a, BillingFlowCanceller b) {
        return bindProductFlowCanceller(a, b);
    }

    public static void handleLaunchEither(BillingClientImplPrivonor c, Either e, Supplier s, ConfigWithoutIntegration.Payments.EventListeners l) {
        // A Left reaches onPurchaseFailed and a Right list reaches onPurchaseCompleted, both on
        // the calling thread and without a Closed check.
        c.dispatchPurchaseResult(e, s, l);
    }

    public static void launchBillingFlowSupplier(BillingClientImplPrivonor c, Either e, Supplier s, ConfigWithoutIntegration.Payments.EventListeners l) {
        // Same dispatch as dispatchPurchaseResult, but skipped entirely once the client is Closed.
        c.dispatchPurchaseResultIfNotClosed(e, s, l);
    }

    public static void launchBillingFlowEither(BillingClientImplPrivonor c, Either e, Supplier s, ConfigWithoutIntegration.Payments.EventListeners l) {
        // Used by the token flow, whose Right value pairs the invoice with its purchases rather
        // than holding only a list.
        c.handleFlowEither(e, s, l);
    }

    public static void finishBillingFlow(BillingClientImplPrivonor c, Either e, Supplier s, ConfigWithoutIntegration.Payments.EventListeners l) {
        // The token-flow dispatch, dropped when the client is Closed.
        c.handleFlowWhenOpen(e, s, l);
    }

    public static void dispatchLoadedEvent(BillingClientImplPrivonor c, Either e, Supplier s, ConfigWithoutIntegration.Payments.EventListeners l) {
        c.dispatchPurchaseResult(e, s, l);
    }

    public static void dispatchPurchaseEvent(BillingClientImplPrivonor c, Either e, Supplier s, ConfigWithoutIntegration.Payments.EventListeners l) {
        c.dispatchPurchaseResultIfNotClosed(e, s, l);
    }

    public static void dispatchCancelEvent(BillingClientImplPrivonor c, Either e, Supplier s, ConfigWithoutIntegration.Payments.EventListeners l) {
        c.handleFlowEither(e, s, l);
    }

    public static void dispatchErrorEvent(BillingClientImplPrivonor c, Either e, Supplier s, ConfigWithoutIntegration.Payments.EventListeners l) {
        c.handleFlowWhenOpen(e, s, l);
    }

    public static void onConnectionStateRestored(BillingClientImplPrivonor c, StartStopWatch w, BillingClientStateListener l, ConfigWithoutIntegration.Common m, Optional o) {
        c.finishStartConnectionIfPresent(w, l, m, o);
    }

    public static void onConnectionStateResolved(BillingClientImplPrivonor c, BillingClientStateListener l, StartStopWatch w, ConfigWithoutIntegration.Common m, Either e) {
        c.handleStartConnectionResult(l, w, m, e);
    }

    public static void finishSetup(BillingClientImplPrivonor c, BillingClientStateListener l, BillingResult r, ConfigWithoutIntegration.Common m, StartStopWatch w) {
        c.finishStartConnection(w, r, l, m);
    }

    public static void dispatchPairEvent(BillingClientImplPrivonor c, ConfigWithoutIntegration.Payments.EventListeners l, Pair p) {
        c.notifyCompletedPurchases(l, p);
    }

    public static void dispatchListEvent(BillingClientImplPrivonor c, ConfigWithoutIntegration.Payments.EventListeners l, List p) {
        c.onPurchaseCompleted(l, p);
    }

    public static void onLaunchLoadedOptional(BillingClientImplPrivonor c, ConfigWithoutIntegration.Payments.EventListeners l, Optional o) {
        c.consumeIfPresent(l, o);
    }

    public static CompletableFuture queryPurchasesWithAuth(BillingClientImplPrivonor c, BillingConnectionStatePrivonor.IAuthenticated s, AuthPayload p, QueryPurchasesParams q, StartStopWatch w) {
        return c.createPurchasesQuery(s, p, q, w);
    }

    public static CompletableFuture queryProductDetailsWithOptional(BillingClientImplPrivonor c, Optional o, BillingConnectionStatePrivonor.Authenticated s, ConfigWithoutIntegration.Common m, StartStopWatch w) {
        return c.fetchVirtualItems(o, s, m, w);
    }

    public static Optional createProductDetailsOptional(ConfigWithoutIntegration.Common m) {
        // Empty unless fallback to the device locale is enabled, in which case it holds
        // LocaleInfo.getDefault().
        return deviceLocaleIfEnabled(m);
    }

    public static Optional createOrderOptional(ConfigWithoutIntegration.Common m) {
        return createOrderFallbackCurrency(m);
    }

    public static Optional createFromCommon(ConfigWithoutIntegration.Common m) {
        return deviceLocaleIfEnabled(m);
    }

    public static Optional resolveFromCommon(ConfigWithoutIntegration.Common m) {
        return createOrderFallbackCurrency(m);
    }

    public static void completeFuture(CompletableFuture f) {
        completeDomainOverrides(f);
    }

    public static void failFuture(CompletableFuture f) {
        // Completes the future as Left ITEM_UNAVAILABLE because the product id is not a usable
        // SKU.
        createOrderNoSku(f);
    }

    public static Either completeQueryWatch(Consumer k, StartStopWatch w, Optional o) {
        return finishFetch(k, w, o);
    }

    public static Either authenticateConsumerStep(Consumer k, StartStopWatch w, Either e) {
        return authenticateAcceptWatch(k, w, e);
    }

    public static void onConnectionState(BillingClientImplPrivonor c, BillingClientStateListener l, IBillingConnectionStatePrivonor s) {
        // Picks the listener result that matches the existing state (connected, connecting,
        // closed, or another state) and posts it to the main thread.
        c.checkConnectionState(l, s);
    }

    public static void onConnectionOptional(BillingClientImplPrivonor c, BillingClientStateListener l, Optional o) {
        c.checkConnectionStateIfPresent(l, o);
    }

    public static boolean invoiceHasId(Long i, Server.OrderStatusInfo.Invoice v) {
        // Compares the invoice's id with the expected one; checkInvoiceResolve calls this only
        // when an expected id is set.
        return checkInvoiceMatchesId(i, v);
    }

    public static Either checkOrderInvoiceStatus(OrderInfo o, boolean x, Server.OrderStatusInfo.Invoice v) {
        // DONE yields the purchase list. Any other status yields a failure with code 6 or code 1,
        // depending on the flag and on whether the invoice id is a real one.
        return checkOrderHandleInvoice(o, x, v);
    }

    public static Either checkOrderStatus(OrderInfo o, boolean x, Either e) {
        return checkOrderFlatMap(o, x, e);
    }

    public static NavigationEventManager.IEventListener createLoadedEventListener(BillingClientImplPrivonor c, ConfigWithoutIntegration.Payments.EventListeners.ILoadedListener l) {
        // The listener fires onLoaded only for terminal navigation events: finished, failed or
        // aborted.
        return c.orderLoadedNavigationListener(l);
    }

    public static NavigationEventManager.IEventListener launchEventListenerAdapter(BillingClientImplPrivonor c, ConfigWithoutIntegration.Payments.EventListeners.ILoadedListener l) {
        return c.loadedNavigationListener(l);
    }

    public static BillingResult onAuthenticateResult(BillingClientImplPrivonor c, BillingResult r) {
        // Logs the failure and schedules a reset to Connected, so the next call authenticates from
        // scratch.
        return c.authenticateFailureLog(r);
    }

    public static void notifyStateListener(BillingClientStateListener l) {
        // Reports OK because the client is already connected.
        notifyConnectionOk(l);
    }

    public static void startConnectionNotify(BillingClientStateListener l) {
        // Reports ALREADY_CONNECTING because a setup is still running.
        notifyAlreadyConnecting(l);
    }

    public static void notifyStartConnectionListener(BillingClientStateListener l) {
        // Reports SERVICE_DISCONNECTED because a Closed client cannot be started again.
        notifyServiceDisconnected(l);
    }

    public static Either checkInvoiceStatusLong(Long i, Either e) {
        // Turns a retry-run failure into its BillingResult and logs a received invoice, then
        // passes it on.
        return checkInvoiceMapResult(i, e);
    }

    public static Server.OrderStatusInfo.Invoice checkInvoiceWithDelay(Long i, Server.OrderStatusInfo.Invoice v) {
        return checkInvoiceLogReceived(i, v);
    }

    public static boolean invoiceMatchesId(Long i, Server.OrderStatusInfo.Invoice v) {
        return checkInvoiceMatchesId(i, v);
    }

    public static void onNavigationEvent(BillingClientImplPrivonor c, ConfigWithoutIntegration.Payments.EventListeners.ILoadedListener l, NavigationEvent n) {
        c.onOrderLoadedNavigationEvent(l, n);
    }

    public static void onNavigationEventLoaded(BillingClientImplPrivonor c, ConfigWithoutIntegration.Payments.EventListeners.ILoadedListener l, NavigationEvent n) {
        c.onLoadedNavigationEvent(l, n);
    }

    public static void onValidateOrderResponse(StartStopWatch w, CompletableFuture f, ValidateParams p, DecodedPurchaseTokenPrivonor t, Long i, OrderResponse r) {
        // Completes with the purchase token only when the store order is PAID or DONE, and fails
        // with code 8 otherwise.
        handleValidateOrderResponse(w, f, p, t, i, r);
    }

    public static void onAuthPayload(BillingClientImplPrivonor c, QueryProductDetailsParams q, ConfigWithoutIntegration.Common m, StartStopWatch w, ProductDetailsResponseListener l, AuthPayload p) {
        // Reuses or creates the cached product-details request for the query's signature, then
        // waits for it on the pool.
        c.queryProductDetailsAuthenticated(q, m, w, l, p);
    }

    public static Either mapInvoice(OrderInfo o, boolean x, Server.OrderStatusInfo.Invoice v) {
        return checkOrderHandleInvoice(o, x, v);
    }

    public static Server.OrderStatusInfo.Invoice mapInvoice(Long i, Server.OrderStatusInfo.Invoice v) {
        return checkInvoiceLogReceived(i, v);
    }

    public static Either mapOrderResult(OrderInfo o, boolean x, Either e) {
        return checkOrderFlatMap(o, x, e);
    }

    public static NavigationEventManager.IEventListener attachLoadedListener(BillingClientImplPrivonor c, ConfigWithoutIntegration.Payments.EventListeners.ILoadedListener l) {
        return c.orderLoadedNavigationListener(l);
    }

    public static NavigationEventManager.IEventListener detachLoadedListener(BillingClientImplPrivonor c, ConfigWithoutIntegration.Payments.EventListeners.ILoadedListener l) {
        return c.loadedNavigationListener(l);
    }

    public static BillingResult handleBillingResult(BillingResult r) {
        return checkOrderLogResult(r);
    }

    public static BillingResult handleBillingResult(BillingClientImplPrivonor c, BillingResult r) {
        return c.authenticateFailureLog(r);
    }

    public static void logBillingFlowResult(BillingResult r) {
        logBillingError(r);
    }

    public static Either mapOrderStatusResult(Long i, Either e) {
        return checkInvoiceMapResult(i, e);
    }

    public static void notifyProductDetailsError(ProductDetailsResponseListener l, BillingResult r) {
        // The listener receives the failure with a null list.
        deliverProductDetailsError(l, r);
    }

    public static void notifyProductDetails(ProductDetailsResponseListener l, List p) {
        onProductDetailsLoaded(l, p);
    }

    public static void onProductDetailsRequest(BillingClientImplPrivonor c, QueryProductDetailsParams.Signature g, StartStopWatch w, ProductDetailsResponseListener l, QueryProductsDetailsRequest r) {
        // When the request's future completes, its reference is released from the cache and the
        // result is posted to the main thread.
        c.waitForProductDetailsRequest(g, w, l, r);
    }

    public static void onProductDetailsResult(BillingClientImplPrivonor c, QueryProductDetailsParams.Signature g, StartStopWatch w, ProductDetailsResponseListener l, Either e) {
        c.onProductDetailsRequestCompleted(g, w, l, e);
    }

    public static void reportProductDetailsUnavailable(BillingClientImplPrivonor c, ProductDetailsResponseListener l) {
        // The listener receives ERROR "Failed to create a product details query request", unless
        // the client is Closed.
        c.notifyProductDetailsNotClosed(l);
    }

    public static void reportProductDetailsFailure(BillingClientImplPrivonor c, ProductDetailsResponseListener l) {
        c.scheduleProductDetailsNotify(l);
    }

    public static Either filterFetchedItems(List i, QueryProductDetailsParams.Product p, boolean s, List a) {
        // The first fetched item whose SKU equals the product id is converted and appended.
        // Without a match, the product is skipped when skipUnavailable is set and fails the query
        // with ITEM_UNAVAILABLE otherwise.
        return findProduct(i, p, s, a);
    }

    public static Either createQueryProductsDetailsCombined(List i, QueryProductDetailsParams.Product p, boolean s, List a) {
        return findProduct(i, p, s, a);
    }

    public static void onAuthenticatePurchase(BillingClientImplPrivonor c, Purchase p) {
        c.schedulePurchaseUpdate(p);
    }

    public static void handleResult(BillingClientImplPrivonor c, Either e) {
        c.notifyPurchasesQueryDone(e);
    }

    public static void finishResult(BillingClientImplPrivonor c, Either e) {
        c.authenticateEitherVoidFold(e);
    }

    public static QueryProductsDetailsRequest onProductDetailsQueried(BillingClientImplPrivonor c, QueryProductDetailsParams q, ConfigWithoutIntegration.Common m, StartStopWatch w, QueryProductDetailsParams.Signature g, Either e) {
        return c.getOrCreateRequest(q, m, w, g, e);
    }

    public static QueryProductsDetailsRequest queryProductDetailsWithState(BillingClientImplPrivonor c, QueryProductDetailsParams q, ConfigWithoutIntegration.Common m, StartStopWatch w, QueryProductDetailsParams.Signature g, BillingConnectionStatePrivonor.AuthenticatedWithProducts s) {
        return c.createAndCacheRequest(q, m, w, g, s);
    }

    public static Either resolveProductDetailsQueryWithRetry(QueryProductDetailsParams q, boolean s, Consumer k, StartStopWatch w, List i) {
        // Matches every requested product and fails with ITEM_UNAVAILABLE if none remain, then
        // runs the stop callback.
        return toProductDetailsList(q, s, k, w, i);
    }

    public static Either buildQueryProductsRequest(QueryProductDetailsParams q, boolean s, Consumer k, StartStopWatch w, Either e) {
        return mapFetchedItems(q, s, k, w, e);
    }

    public static void onPurchasesQueryFailed(PurchasesResponseListener l, BillingResult r) {
        // The listener receives the failure with a null list.
        deliverPurchasesError(l, r);
    }

    public static void onPurchasesQueried(PurchasesResponseListener l, List p) {
        // The listener receives OK and the list of purchases.
        deliverPurchases(l, p);
    }

    public static void queryProductDetailsRequest(BillingClientImplPrivonor c, QueryProductDetailsParams.Signature g, StartStopWatch w, ProductDetailsResponseListener l, QueryProductsDetailsRequest r) {
        c.waitForProductDetailsRequest(g, w, l, r);
    }

    public static void handleProductDetailsResult(BillingClientImplPrivonor c, QueryProductDetailsParams.Signature g, StartStopWatch w, ProductDetailsResponseListener l, Either e) {
        c.onProductDetailsRequestCompleted(g, w, l, e);
    }

    public static void completeBillingFlowStep(BillingClientImplPrivonor c, StartStopWatch w, Supplier s, ConfigWithoutIntegration.Payments.EventListeners l, Either e) {
        // Stops the total watch on the pool thread and posts the list-shaped result to the main
        // thread.
        c.stopAndScheduleEither(w, s, l, e);
    }

    public static void launchBillingFlowStep(BillingClientImplPrivonor c, StartStopWatch w, Supplier s, ConfigWithoutIntegration.Payments.EventListeners l, Either e) {
        // Stops the total watch and posts the token-flow result to the main thread.
        c.handleFlowResult(w, s, l, e);
    }

    public static Either validateDecodedToken(ValidateParams p, DecodedPurchaseTokenPrivonor t) {
        // Pairs the decoded token's original order id with the token. A token without that id
        // fails with an error that names the purchase token.
        return resolveOriginalOrderId(p, t);
    }

    public static Either foldValidateOptional(ValidateParams p, Optional o) {
        // An empty Optional means no token could be decoded, which gives the "valid purchase token
        // is required" error.
        return resolveDecodedPurchaseToken(p, o);
    }

    public static Either validateOptionalError(ValidateParams p, Optional o) {
        return resolveDecodedPurchaseToken(p, o);
    }

    public static void notifyValidateBillingResult(ValidateResponseListener l, BillingResult r) {
        // The listener receives the failure with a null token.
        deliverValidateError(l, r);
    }

    public static void notifyValidateMessage(ValidateResponseListener l, String s) {
        // The listener receives OK and the purchase token that was validated.
        deliverValidated(l, s);
    }

    public static void notifySetupFinished(BillingClientStateListener listener) {
        notifyConnectionOk(listener);
    }

    public static void notifySetupFailed(BillingClientStateListener listener) {
        notifyAlreadyConnecting(listener);
    }

    public static void deliverBillingResult(PurchasesResponseListener listener, BillingResult result) {
        deliverPurchasesError(listener, result);
    }

    public static CompletableFuture loadProductsAsync(BillingClientImplPrivonor client, Optional locale,
            BillingConnectionStatePrivonor.Authenticated state, ConfigWithoutIntegration.Common common, StartStopWatch watch) {
        // Fetches the whole catalogue, in pages of at most 50, for the given locale and stops
        // early once the client is no longer authenticated.
        return client.fetchVirtualItems(locale, state, common, watch);
    }

    public static CompletableFuture queryPurchasesAsync(BillingClientImplPrivonor client,
            BillingConnectionStatePrivonor.IAuthenticated state, AuthPayload payload, QueryPurchasesParams params,
            StartStopWatch watch) {
        return client.createPurchasesQuery(state, payload, params, watch);
    }

    public static int getRcPrivonorPayment() {
        // One of the two getters that expose the payment request code; both return the same field.
        return RC_PRIVONOR_PAYMENT;
    }

    public static ThreadPool getThreadPool(BillingClientImplPrivonor client) {
        return client.threadPool;
    }

    public static Config.Integration.Privonor getIntegration(BillingClientImplPrivonor client) {
        return client.integration;
    }

    public static Either makeOrderResult(OrderInfo info, long invoiceId) {
        // Builds a one-element purchase list from the order and the invoice id, signed with a UUID
        // derived from both ids.
        return createBillingFlowResult(info, invoiceId);
    }

    public static Either createPurchasesFromOrder(OrderInfo info, long invoiceId) {
        return createBillingFlowResult(info, invoiceId);
    }

    public static CompletableFuture queryOrderStatus(OrderInfo info, Long expectedInvoiceId, boolean sandbox,
            boolean isCertainlyError, AsyncRetryScheduler.RetryPolicy policy, AsyncRetryScheduler.Canceller canceller,
            ThreadPool pool) {
        // Polls the invoice status and turns the final invoice into purchases. A DONE invoice
        // gives Right, and any other final state gives Left with code 6 or code 1.
        return checkOrderStatusAsync(info, expectedInvoiceId, sandbox, isCertainlyError, policy, canceller, pool);
    }

    public static CompletableFuture queryInvoiceStatus(AccessToken token, Long expectedInvoiceId, boolean sandbox,
            AsyncRetryScheduler.RetryPolicy policy, AsyncRetryScheduler.Canceller canceller,
            Supplier<BillingResult> onExhausted, ThreadPool pool) {
        // Polls with the given policy, or with the default profile when the policy is null. When
        // retries run out, onExhausted decides the failure.
        return checkInvoiceStatusAsync(token, expectedInvoiceId, sandbox, policy, canceller, onExhausted, pool);
    }

    public static int paymentRequestCode() {
        // The only way to read RC_PRIVONOR_PAYMENT outside this class. Code that launches a payment
        // and code that checks its result should both call this, so the two codes cannot drift
        // apart.
        return RC_PRIVONOR_PAYMENT;
    }

    public static void validateAsyncLambda67(StartStopWatch watch, CompletableFuture future, ValidateParams params,
            DecodedPurchaseTokenPrivonor purchaseToken, Long orderId, OrderResponse response) {
        // Same path as onValidateOrderResponse: the order watch is stopped, then the future
        // completes from the order status.
        handleValidateOrderResponse(watch, future, params, purchaseToken, orderId, response);
    }

    public static void accessLogWrongStateForProductDetails(IBillingConnectionStatePrivonor state) {
        // Logs at debug level; queryProductDetailsAuthenticated calls it only while the client is
        // not Closed.
        logWrongStateForProductDetails(state);
    }

    public static CompletableFuture callCheckInvoiceStatusAsync(AccessToken token, Long invoiceId, boolean flag,
            AsyncRetryScheduler.RetryPolicy policy, AsyncRetryScheduler.Canceller canceller,
            Supplier listener, ThreadPool pool) {
        return checkInvoiceStatusAsync(token, invoiceId, flag, policy, canceller, listener, pool);
    }

    public static void accessAuthenticateStopWatch(StartStopWatch watch) {
        // Stops the watch with the label "[Authentication] Initialized Privonor".
        authenticateStopWatch(watch);
    }

    public static void accessCheckConnectionState(BillingClientImplPrivonor client, BillingClientStateListener listener,
            IBillingConnectionStatePrivonor state) {
        // Does not touch the state. It only reports the given state to the listener on the main
        // thread.
        client.checkConnectionState(listener, state);
    }

    public static void accessDeliverPurchasesError(PurchasesResponseListener listener, BillingResult result) {
        deliverPurchasesError(listener, result);
    }

    public static void accessDeliverProductDetailsResultIfNotClosed(BillingClientImplPrivonor client, Either either,
            ProductDetailsResponseListener listener) {
        client.deliverProductDetailsResultIfNotClosed(either, listener);
    }

    public static CompletableFuture callCheckOrderStatusAsync(OrderInfo info, Long orderId, boolean firstFlag,
            boolean secondFlag, AsyncRetryScheduler.RetryPolicy policy, AsyncRetryScheduler.Canceller canceller,
            ThreadPool pool) {
        return checkOrderStatusAsync(info, orderId, firstFlag, secondFlag, policy, canceller, pool);
    }

    public static void accessLogQueryPurchasesError(Error error) {
        // Logs the wrong-state error that queryPurchasesOrReuse builds.
        logQueryPurchasesError(error);
    }

    public static void accessCreateOrderAddOpid(CustomParameters.Builder builder, NonEmptyString value) {
        createOrderAddOpid(builder, value);
    }

    public static void accessNotifyConnectionErrorResult(BillingClientStateListener listener, Error error) {
        // The listener receives the error converted with toBillingResult.
        notifyConnectionErrorResult(listener, error);
    }

    public static Either callCreateBillingFlowResult(OrderInfo info, long orderId) {
        return createBillingFlowResult(info, orderId);
    }

    public static AsyncRetryScheduler.Canceller accessBindProductFlowCanceller(BillingFlowCanceller canceller,
            BillingFlowCanceller other) {
        return bindProductFlowCanceller(canceller, other);
    }

    public static BillingResult accessAuthenticateFailureLog(BillingClientImplPrivonor client, BillingResult result) {
        // Returns the same result after logging it and scheduling the reset to Connected.
        return client.authenticateFailureLog(result);
    }

    public static Error accessProductFlowCancelledError(ProductDetails details) {
        // The message names the product id. The flow's error supplier uses it to rewrite a
        // USER_CANCELED result.
        return productFlowCancelledError(details);
    }

    public static void accessScheduleDomainOverrides(BillingClientImplPrivonor client, CompletableFuture future, Pair pair) {
        // Applies the production and sandbox domain overrides on the main thread, then completes
        // the future.
        client.scheduleDomainOverrides(future, pair);
    }

    public static RedirectUrl callMakePaymentRedirectUrl(Activity activity, ConfigWithoutIntegration.Payments payments) {
        // The configured redirect Uri wins. Otherwise the host is "xpayment." followed by the
        // package name, matching the URL buildOrderForProduct sends with the order.
        return makePaymentRedirectUrl(activity, payments);
    }

    public static Either validateAsyncLambda60(ValidateParams params, DecodedPurchaseTokenPrivonor purchaseToken) {
        return resolveOriginalOrderId(params, purchaseToken);
    }

    public static void consumeAsyncLambda52(String message) {
        Logger.verbose(message);
    }

    public static void accessCreateOrderAddOaid(CustomParameters.Builder builder, NonEmptyString value) {
        createOrderAddOaid(builder, value);
    }

    public static void accessNotifyAlreadyConnecting(BillingClientStateListener listener) {
        notifyAlreadyConnecting(listener);
    }

    public static Either checkOrderStatusAsyncLambda236(OrderInfo info, boolean flag, Server.OrderStatusInfo.Invoice invoice) {
        return checkOrderHandleInvoice(info, flag, invoice);
    }

    public static void launchBillingFlowLambda10(String message) {
        Logger.verbose(message);
    }

    public static void accessConsumeIfPresent(BillingClientImplPrivonor client,
            ConfigWithoutIntegration.Payments.EventListeners listeners, Optional optional) {
        // Runs an EventListenersConsumer only when the Optional holds a value.
        client.consumeIfPresent(listeners, optional);
    }

    public static void queryProductDetailsAsyncLambda77(String message) {
        Logger.verbose(message);
    }

    public static void authenticateAsyncLambda162(String message) {
        Logger.verbose(message);
    }

    public static void accessNotifyPurchasesQueryDone(BillingClientImplPrivonor client, Either either) {
        // Has no effect unless the state is IAuthenticated and holds a pending purchases future.
        client.notifyPurchasesQueryDone(either);
    }

    public static CompletableFuture accessQueryPurchasesOrReuse(BillingClientImplPrivonor client,
            QueryPurchasesParams params, StartStopWatch watch, AuthPayload payload) {
        return client.queryPurchasesOrReuse(params, watch, payload);
    }

    public static void accessConsumeIfNotClosed(BillingClientImplPrivonor client, Either either,
            ConsumeResponseListener listener, ConsumeParams params) {
        // Dropped silently once the client is Closed. Otherwise a failure reaches the listener
        // with a null token, and success returns the original token string.
        client.consumeIfNotClosed(either, listener, params);
    }

    public static BillingResult accessConnectingWrongState(BillingClientImplPrivonor client) {
        // The message names Connecting as the expected state and includes the current one.
        return client.connectingWrongState();
    }

    public static void accessClearPendingPurchasesFuture(BillingClientImplPrivonor client,
            BillingConnectionStatePrivonor.IAuthenticated authenticated, CompletableFuture future) {
        // Installs a copy of the authenticated state with no pending purchases future; the future
        // passed in plays no part.
        client.clearPendingPurchasesFuture(authenticated, future);
    }

    public static Optional accessToJavaLocale(Optional optional) {
        // Maps LocaleInfo to its Java Locale; an empty Optional stays empty.
        return toJavaLocale(optional);
    }

    public static AuthPayload authenticateAsyncLambda165(AuthPayload payload, Void ignored) {
        // The Void argument can only ever be null. It is accepted so that this method fits where a
        // result of type Void is handed on; the payload passes through unchanged.
        return payload;
    }

    public static void accessConsumeVoidFoldEither(Either either, ConsumeResponseListener listener, ConsumeParams params) {
        // A Left reaches the listener with a null token, and a Right with OK and the caller's
        // original token string.
        consumeVoidFoldEither(either, listener, params);
    }

    public static void accessOnLoadedNavigationEvent(BillingClientImplPrivonor client,
            ConfigWithoutIntegration.Payments.EventListeners.ILoadedListener listener, NavigationEvent event) {
        client.onLoadedNavigationEvent(listener, event);
    }

    public static void accessStopProductDetailsAuthenticatedWatch(StartStopWatch watch) {
        stopProductDetailsAuthenticatedWatch(watch);
    }

    public static void accessNotifyBillingConfigNotSupported(BillingConfigResponseListener listener) {
        // The listener receives NOT_SUPPORTED and a null config.
        notifyBillingConfigNotSupported(listener);
    }

    public static DesktopSettings accessCreateOrderDesktopSettings(
            com.privonor.android.store.entity.request.payment.UiDesktopProjectSettingHeader header, Boolean flag) {
        // The second header flag is replaced by the given value, and every other header field is
        // copied from the given header.
        return createOrderDesktopSettings(header, flag);
    }

    public static void accessDeliverAuthenticationToken(Either either, IAuthenticationTokenCallback callback) {
        // A Left gives (result, null), and a Right gives (OK, auth token).
        deliverAuthenticationToken(either, callback);
    }

    public static NavigationEventManager.IEventListener accessLoadedNavigationListener(BillingClientImplPrivonor client,
            ConfigWithoutIntegration.Payments.EventListeners.ILoadedListener listener) {
        return client.loadedNavigationListener(listener);
    }

    public static Optional accessLoadedListenerOptional(ConfigWithoutIntegration.Payments.EventListeners listeners) {
        return loadedListenerOptional(listeners);
    }

    public static Either accessConcatWith(Either either, List list) {
        return concatWith(either, list);
    }

    public static Either accessAuthenticateWithNewToken(BillingClientImplPrivonor client,
            Config.Integration.Privonor.Authentication authentication, Consumer consumer,
            BillingConnectionStatePrivonor.IAuthenticated authenticated, AuthPayload payload) {
        return client.authenticateWithNewToken(authentication, consumer, authenticated, payload);
    }

    public static void accessRemoveRequestFromCache(HashMap map, QueryProductDetailsParams.Signature signature) {
        // Removes the request only when its reference count has dropped to zero.
        removeRequestFromCache(map, signature);
    }

    public static CompletableFuture accessConsumeSynchronized(BillingClientImplPrivonor client, ConsumeParams params,
            StartStopWatch watch, AuthPayload payload) {
        return client.consumeSynchronized(params, watch, payload);
    }

    public static void accessStopAndScheduleEither(BillingClientImplPrivonor client, StartStopWatch watch,
            Supplier supplier, ConfigWithoutIntegration.Payments.EventListeners listeners, Either either) {
        client.stopAndScheduleEither(watch, supplier, listeners, either);
    }

    public static Either accessAppendFetchedItem(List list, FetchedVirtualItem item) {
        // A failed conversion of the item to ProductDetails turns the whole accumulation into that
        // Left.
        return appendFetchedItem(list, item);
    }

    public static PrivonorEventManager.ListenerResult accessAuthenticateListenerConsume() {
        // CONSUME is the result returned for an event the custom listener has handled.
        return authenticateListenerConsume();
    }

    public static Either validateAsyncLambda61() {
        // Validation fails with this error when the purchase token decodes to nothing.
        return missingPurchaseTokenError();
    }

    public static Either accessAuthenticateAcceptWatch(Consumer consumer, StartStopWatch watch, Either either) {
        return authenticateAcceptWatch(consumer, watch, either);
    }

    public static void accessScheduleProductDetailsError(BillingClientImplPrivonor client,
            ProductDetailsResponseListener listener, BillingResult result) {
        // Posts the failure to the main thread, where it is dropped if the client has since
        // closed.
        client.scheduleProductDetailsError(listener, result);
    }

    public static void handleOrderInfo(BillingClientImplPrivonor client,
            ConfigWithoutIntegration.Payments.EventListeners eventListeners, String payToken, Activity activity,
            boolean useSandbox, ConfigWithoutIntegration.Payments payments, ConfigWithoutIntegration.Common configCommon,
            CompletableFuture future, AsyncRetryScheduler.Canceller canceller, OrderInfo orderInfo) {
        // The order is handed to a proxy activity. When the client is no longer authenticated, the
        // future fails with a wrong-state result instead.
        client.onOrderInfoCreated(eventListeners, payToken, activity, useSandbox, payments, configCommon, future,
                canceller, orderInfo);
    }

    public static void accessOnEitherReadyForLaunch(BillingClientImplPrivonor client,
            ConfigWithoutIntegration.Payments payments, String apiToken, Activity activity, boolean useSandbox,
            ConfigWithoutIntegration.Common common, AsyncRetryScheduler.Canceller canceller, StartStopWatch watch,
            Supplier networkErrorSupplier, Either either) {
        // The target takes the order result second, and the error supplier last. Several
        // arguments share a type with a neighbour, such as the Payments and Common configs.
        client.onEitherReadyForLaunch(payments, either, apiToken, activity, useSandbox, common, canceller, watch, networkErrorSupplier);
    }

    public static void accessOnPurchaseCompleted(BillingClientImplPrivonor client,
            ConfigWithoutIntegration.Payments.EventListeners listeners, List list) {
        client.onPurchaseCompleted(listeners, list);
    }

    public static CompletableFuture accessFetchVirtualItems(BillingClientImplPrivonor client, Optional optional,
            BillingConnectionStatePrivonor.Authenticated authenticated, ConfigWithoutIntegration.Common common,
            StartStopWatch watch) {
        return client.fetchVirtualItems(optional, authenticated, common, watch);
    }

    public static Optional accessCreateOrderFallbackCurrency(ConfigWithoutIntegration.Common common) {
        return createOrderFallbackCurrency(common);
    }

    public static void validateAsyncLambda74(BillingClientImplPrivonor client, Either either,
            ValidateResponseListener listener) {
        // The listener is called only while the client is not Closed.
        client.notifyValidateResult(either, listener);
    }

    public static Either accessAuthenticateFlatMapEither(BillingClientImplPrivonor client,
            Config.Integration.Privonor.Authentication authentication, Consumer consumer,
            BillingConnectionStatePrivonor.IAuthenticated authenticated, Either either) {
        return client.authenticateFlatMapEither(authentication, consumer, authenticated, either);
    }

    public static CompletableFuture accessAuthenticateFromPayload(BillingClientImplPrivonor client,
            Config.Integration.Privonor.Authentication authentication) {
        // Each retry attempt calls this again, so every attempt runs a fresh authenticator.
        return client.authenticateFromPayload(authentication);
    }

    public static void accessStopStartConnectionAuthenticatedWatch(StartStopWatch watch) {
        stopStartConnectionAuthenticatedWatch(watch);
    }

    public static void validateAsyncLambda68(BillingClientImplPrivonor client, StartStopWatch watch,
            CompletableFuture future, ValidateParams params, Pair pair) {
        // Queries the store order behind the token's original order id and completes the future
        // from its status.
        client.validateOrder(watch, future, params, pair);
    }

    public static Either accessFindProduct(List list, QueryProductDetailsParams.Product product,
            boolean flag, List other) {
        return findProduct(list, product, flag, other);
    }

    public static void accessScheduleProductDetailsNotify(BillingClientImplPrivonor client,
            ProductDetailsResponseListener listener) {
        client.scheduleProductDetailsNotify(listener);
    }

    public static void accessOnOrderLoadedNavigationEvent(BillingClientImplPrivonor client,
            ConfigWithoutIntegration.Payments.EventListeners.ILoadedListener listener, NavigationEvent event) {
        client.onOrderLoadedNavigationEvent(listener, event);
    }

    public static String checkInvoiceStatusAsyncLambda230(Pair pair) {
        // Returns only the status name; the repeat count stored beside it is not part of the text.
        return checkInvoiceStatusName(pair);
    }

    public static void accessStopPurchasesAuthenticatedWatch(StartStopWatch watch) {
        stopPurchasesAuthenticatedWatch(watch);
    }

    public static BrowserType accessCreateOrderBrowserTrustedWeb(
            ConfigWithoutIntegration.Payments.Activity.TrustedWebActivity activity) {
        return createOrderBrowserTrustedWeb(activity);
    }


    public static void queryPurchasesAsyncLambda106(String message) {
        Logger.verbose(message);
    }

    public static void accessDispatchPurchaseResult(BillingClientImplPrivonor client, Either either, Supplier supplier,
            ConfigWithoutIntegration.Payments.EventListeners listeners) {
        client.dispatchPurchaseResult(either, supplier, listeners);
    }

    public static void accessRespondAcknowledgeNotSupported(AcknowledgePurchaseResponseListener listener) {
        respondAcknowledgeNotSupported(listener);
    }

    public static void validateAsyncLambda63(CompletableFuture future, Error error) {
        completeValidateWithError(future, error);
    }

    public static void accessDispatchPurchaseResultIfNotClosed(BillingClientImplPrivonor client, Either either, Supplier supplier,
            ConfigWithoutIntegration.Payments.EventListeners listeners) {
        client.dispatchPurchaseResultIfNotClosed(either, supplier, listeners);
    }

    public static CompletableFuture accessConsumeMissingTokenFuture() {
        // Gives an already completed Left, so consumption ends without contacting the purchase
        // manager.
        return consumeMissingTokenFuture();
    }

    public static void validateAsyncLambda64(CompletableFuture future, ValidateParams params, Error error) {
        // Logs the underlying error, then fails with a generic message that names the purchase
        // token.
        failValidate(future, params, error);
    }

    public static void accessNotifyPurchasesResult(BillingClientImplPrivonor client, Either either,
            PurchasesResponseListener listener) {
        client.notifyPurchasesResult(either, listener);
    }

    public static Either checkInvoiceStatusAsyncLambda234(Long invoiceId, Either either) {
        return checkInvoiceMapResult(invoiceId, either);
    }

    public static List accessAppendProductDetails(List list, ProductDetails details) {
        return appendProductDetails(list, details);
    }

    public static void accessWaitForProductDetailsRequest(BillingClientImplPrivonor client,
            QueryProductDetailsParams.Signature signature, StartStopWatch watch,
            ProductDetailsResponseListener listener, QueryProductsDetailsRequest request) {
        client.waitForProductDetailsRequest(signature, watch, listener, request);
    }

    public static void accessDeliverProductDetailsError(ProductDetailsResponseListener listener, BillingResult result) {
        deliverProductDetailsError(listener, result);
    }

    public static void accessNotifyPurchaseUpdated(BillingClientImplPrivonor client, Purchase purchase) {
        client.notifyPurchaseUpdated(purchase);
    }

    public static String accessDescribeFetchedItem(FetchedVirtualItem item) {
        return describeFetchedItem(item);
    }

    // ---- authentication, order creation, invoice and order status, catalogue fetch ----
    @AnyThread
    @NonNull
    private static QueryProductsDetailsRequest createQueryProductsDetailsRequest(@NonNull QueryProductDetailsParams params, @NonNull CompletableFuture<Either<BillingResult, List<FetchedVirtualItem>>> fetchFuture, boolean skipUnavailable, @NonNull ThreadPool threadPool, @Nullable final Consumer<StartStopWatch> perfCallback) {
        // The watch exists only when a perf callback is given. In this flow that callback is
        // stopVirtualItemsParseWatch, which logs how long parsing took.
        final StartStopWatch sw = perfCallback != null ? new StartStopWatch() : null;
        // Each requested product is matched by SKU against the fetched items (mapFetchedItems),
        // in the order requested. The perf callback runs only when the fetch succeeds.
        final CompletableFuture<Either<BillingResult, List<ProductDetails>>> f = FutureUtils.map(fetchFuture,
                either -> mapFetchedItems(params, skipUnavailable, perfCallback, sw, either),
                threadPool.getExecutorService());
        // Starts with its own reference count. Later queries with the same signature share it
        // through withIncRefCount, and onProductDetailsRequestCompleted releases each reference.
        return new QueryProductsDetailsRequest(f);
    }

    @AnyThread
    @NonNull
    private IBillingConnectionStatePrivonor getBillingConnectionStateInternal() {
        // A plain volatile read. Callers that then write the state hold synchronized(this) around
        // both steps.
        return this.connectionState;
    }

    @AnyThread
    @NonNull
    private CompletableFuture<Either<BillingResult, AuthPayload>> authenticateAsync(@Nullable Consumer<StartStopWatch> perfCallback) {
        // Measures the whole authentication, including reuse of an earlier result, for the
        // caller's perf callback.
        final StartStopWatch sw = perfCallback != null ? new StartStopWatch() : null;
        final Config.Integration.Privonor.Authentication authCfg = this.integration.getAuthentication();
        // Uses the authenticate override from the common retry policies if one is configured, and
        // the default profile otherwise.
        final AsyncRetryScheduler.RetryPolicy retryPolicy = AsyncRetryScheduler.RetryPolicy.fromRetryPolicies(getConfig()
                .getCommon().getRetryPolicies(), RetryPolicies::getAuthenticateRetryProfileOverride, RetryProfile::getDefault);

        final CompletableFuture<Either<BillingResult, AuthPayload>> authFuture;
        // Holding the lock means that of two concurrent calls from Connected, only the first
        // builds an Authenticated state. The second then finds IAuthenticated and reuses its
        // future.
        synchronized (this) {
            final IBillingConnectionStatePrivonor connectionState = getBillingConnectionStateInternal();
            final Either<CompletableFuture<Either<BillingResult, AuthPayload>>, BillingConnectionStatePrivonor.IAuthenticated> initResult;
            // First authentication after connecting. It builds the managers and installs a new
            // Authenticated state.
            if (connectionState instanceof BillingConnectionStatePrivonor.Connected) {
                final BillingConnectionStatePrivonor.Connected csConnected = (BillingConnectionStatePrivonor.Connected) connectionState;
                Logger.debug("Performing initial authentication.");

                // Each attempt calls authenticateFromPayload anew, up to the limits of the retry
                // policy.
                final CompletableFuture<Either<BillingResult, AuthPayload>> f = FutureUtils.runWithRetry(
                        () -> authenticateFromPayload(authCfg),
                        retryPolicy,
                        threadPool.getExecutorService());

                // Initialize the event manager, if event support is enabled.
                final PrivonorEventManager eventManager;
                final PrivonorPurchaseManager purchasesQueryManager;
                // Event support is on exactly when the integration carries an Events block.
                final Optional<Config.Integration.Privonor.Events> events = Optional.ofNullable(integration.getEvents());
                if (events.isPresent()) {
                    // Lists the event settings. A missing period or query profile shows as "off",
                    // and a max tick count of zero or less shows as "n/a".
                    Logger.debug(
                            "Created an event manager:\n\t" +
                                    "DefaultQueryPeriod=%s\n\t" +
                                    "QueryPeriodWhenExpecting=%s\n\t" +
                                    "HandleExternalFreePurchases=%s\n\t" +
                                    "HasCustomListener=%s",
                            events.get().getDefaultQueryPeriod() != null ?
                                    events.get().getDefaultQueryPeriod().getPeriodMillis() + "ms" :
                                    "off",
                            events.get().getQueryProfileIfExpectingPurchases() != null ?
                                    StringUtils.format(
                                            "%dms (timeout=%dms max_tick_count=%s)",
                                            events.get().getQueryProfileIfExpectingPurchases().getPeriod().getPeriodMillis(),
                                            events.get().getQueryProfileIfExpectingPurchases().getTimeoutMillis(),
                                            events.get().getQueryProfileIfExpectingPurchases().getMaxTickCount() > 0 ? events.get().getQueryProfileIfExpectingPurchases().getMaxTickCount() : "n/a") :
                                    "off",
                            events.get().isExternalFreePurchaseHandlingEnabled() ? "yes" : "no",
                            events.get().getEventListener() != null);

                    // Shares the focus monitor and the thread pool with this client.
                    eventManager = new PrivonorEventManager(getConfig().getCommon(), focusMonitor, threadPool);

                    if (events.get().getDefaultQueryPeriod() != null) {
                        // A default period makes the manager query without end under this internal
                        // profile name.
                        eventManager.applyQueryProfile("__internal_default_query_profile__", EventQueryProfile.createInfinite(events.get().getDefaultQueryPeriod()));
                    }

                    // A purchase found by the event manager is scheduled to the purchases listener
                    // on the main thread, and a Left is logged as an error.
                    purchasesQueryManager = new PrivonorPurchaseManagerEvents(events.get(), eventManager,
                            purchase -> purchase.voidFold(Logger::errorD, this::schedulePurchaseUpdate));

                    if (events.get().getEventListener() != null) {
                        // The custom listener's answer is turned into CONSUME or empty for the
                        // event manager.
                        eventManager.addListener(ev -> authenticateEventOptional(events.get(), ev));
                    }
                } else {
                    // Events not enabled, fall back to querying the inventory.
                    purchasesQueryManager = new PrivonorPurchaseManagerInventory(
                            50,
                            this::authenticatePageMatches);
                    // Without events the state has no event manager, so
                    // authenticateForAuthenticated skips starting one.
                    eventManager = null;
                }
                // Logs which manager was chosen: events, or inventory paging.
                Logger.debug("Purchase query manager: " + purchasesQueryManager.getClass().getSimpleName());
                // The auth future goes through an identity mapLeft on the executor. The store
                // manager is keyed by the authentication's project id.
                final BillingConnectionStatePrivonor.Authenticated csAuthenticated = new BillingConnectionStatePrivonor.Authenticated(
                        csConnected,
                        FutureUtils.mapLeft(f, left -> left, threadPool.getExecutorService()),
                        eventManager,
                        purchasesQueryManager,
                        new PrivonorStoreManager(integration.getAuthentication().getProjectId()));

                // Right means that this new state must be installed as the current one.
                initResult = Either.right(csAuthenticated);
            } else if (connectionState instanceof BillingConnectionStatePrivonor.IAuthenticated) {
                final BillingConnectionStatePrivonor.IAuthenticated csAuthenticated = (BillingConnectionStatePrivonor.IAuthenticated) connectionState;
                // Already authenticated: the previous result is reused, or refreshed when it is
                // complete.
                Logger.debug("Already authenticated, re-using current state (or re-authenticating if needed)");
                final CompletableFuture<Either<BillingResult, AuthPayload>> futAuthorized = csAuthenticated.getAuthFuture();
                // A completed future is refreshed: a Right payload is reauthenticated with retry,
                // and a Left stays Left.
                if (futAuthorized.isDone()) {
                    final BillingConnectionStatePrivonor.IAuthenticated updatedState =
                            csAuthenticated.withAuthFutureI(
                                    FutureUtils.flatMapRight(futAuthorized, payload ->
                                            FutureUtils.runWithRetry(
                                                    () -> authenticateReauthenticate(payload),
                                                    retryPolicy,
                                                    threadPool.getExecutorService()), threadPool.getExecutorService()));
                    // The refreshed state is installed below like a new one.
                    initResult = Either.right(updatedState);
                } else {
                    // A future still in flight is shared as is. No new state is installed, and the
                    // token step is not repeated.
                    initResult = Either.left(futAuthorized);
                }
            } else {
                // Disconnected, Connecting, Closed or any other state cannot authenticate, so the
                // wrong-state failure is returned at once.
                final BillingResult err = BillingResult.forWrongState("Authentication", BillingConnectionStatePrivonor.Connected.getStaticName(), connectionState);
                initResult = Either.left(FutureUtils.completedAsLeft(err));
            }

            // A new authenticated state becomes the current one, and its authentication result is checked.
            authFuture = initResult.getLeftOr(state -> {
                // The new state is installed before its auth future completes, so concurrent
                // callers see it. Its result then runs through authenticateWithNewToken.
                this.connectionState = state;
                return FutureUtils.flatMapRight(state.getAuthFuture(), payload ->
                        CompletableFuture.completedFuture(authenticateWithNewToken(authCfg, perfCallback, state, payload)),
                        threadPool.getExecutorService());
            });

            // The perf callback runs after the auth result arrives, whether it succeeded or
            // failed.
            if (perfCallback != null) {
                return FutureUtils.map(authFuture, e -> {
                    perfCallback.accept(sw);
                    return e;
                }, threadPool.getExecutorService());
            }
        }
        return authFuture;
    }

    public static Error accessValidateParamsError(ValidateParams params) {
        // The message names the purchase token whose decoded form lacks an original order id.
        return missingOriginalOrderIdError(params);
    }

    public static boolean accessIsExpectedInvoice(Long invoiceId, Server.OrderStatusInfo.Invoice invoice) {
        // The expected id must be non-null.
        return checkInvoiceMatchesId(invoiceId, invoice);
    }


    public static CompletableFuture accessWrapPurchasesFuture(CompletableFuture future) {
        // Logs that a pending fetch is reused and returns the same future.
        return awaitPendingPurchasesFetch(future);
    }

    public static void accessConsumeWithDecodedToken(ConsumeResponseListener listener, ConsumeParams params, DecodedPurchaseToken token) {
        // The listener gets OK with the caller's original token string; the decoded token is not
        // used.
        consumeNotifyToken(listener, params, token);
    }

    public static void accessCompleteStartFuture(CompletableFuture future, Void ignored) {
        // Completes with Right(Optional.of(OK)), the shape that handleStartConnectionResult reads
        // as "setup finished".
        completeConnecting(future, ignored);
    }

    public static Error accessLaunchBillingFlowError(String token) {
        // The message names the payment token. The token flow's error supplier uses it to rewrite
        // USER_CANCELED.
        return tokenFlowCancelledError(token);
    }

    public static void accessLogBillingFlowStep(String message) {
        Logger.verbose(message);
    }

    public static TrackingId accessCreateTrackingId(NonEmptyString string) {
        // Returns null when TrackingId.parse throws, after logging the error.
        return createOrderTrackingId(string);
    }

    public static Either accessFinishVirtualItemsFetch(Consumer consumer, StartStopWatch watch, Optional optional) {
        return finishFetch(consumer, watch, optional);
    }

    // Returns true when the paged fetching should stop.
    @AnyThread
    private static boolean checkIfAuthenticatedForPagedFetcher(int offset, int limit,
            @NonNull IBillingConnectionStatePrivonor state, @NonNull String logTag) {
        // An endConnection or a reset to Connected during a catalogue fetch thus stops it before
        // the next page is requested.
        if (!state.isAuthenticated()) {
            Logger.verbose("[%s] Stopping the fetching process due to the connection state not being '%s' anymore", logTag,
                    BillingConnectionStatePrivonor.Authenticated.getStaticName());
            return true;
        }
        return false;
    }

    @NonNull
    private static CompletableFuture<Either<BillingResult, Server.OrderStatusInfo.Invoice>> checkInvoiceStatusAsync(@NonNull AccessToken token,
            @Nullable Long expectedInvoiceId, boolean invoiceFlag, @Nullable AsyncRetryScheduler.RetryPolicy retryPolicy,
            @Nullable AsyncRetryScheduler.Canceller canceller, @Nullable Supplier<BillingResult> onExhausted,
            @NonNull ThreadPool threadPool) {
        // A missing expected id is logged as "n/a".
        Logger.debug("Requesting invoice status (expected_invoice_id=%s)..",
                Optional.ofNullable(expectedInvoiceId).map(String::valueOf).orElse("n/a"));
        // With no policy, the default retry profile sets the number and spacing of polls.
        final AsyncRetryScheduler.RetryPolicy policy = retryPolicy == null
                ? AsyncRetryScheduler.RetryPolicy.fromProfile(RetryProfile.getDefault()) : retryPolicy;
        // Holds the last status seen and how many polls in a row have repeated it. It is shared by
        // every attempt of this one call only.
        final AtomicReference reference = new AtomicReference<>();
        // The exhaustion handler wraps the caller's onExhausted with the token and the expected
        // invoice id. A received invoice still goes through checkInvoiceMapResult before it is
        // returned.
        return FutureUtils.map(AsyncRetryScheduler.run(policy.withOnExhausted(() -> checkInvoiceUnstableResult(token, expectedInvoiceId, onExhausted)),
                canceller, () -> checkInvoiceQuery(token, expectedInvoiceId, invoiceFlag, threadPool, reference)),
                result -> checkInvoiceMapResult(expectedInvoiceId, (Either) result),
                threadPool.getExecutorService());
    }

    private static CompletableFuture<Either<BillingResult, List<Purchase>>> checkOrderStatusAsync(@NonNull OrderInfo info,
            @Nullable Long expectedInvoiceId, boolean invoiceFlag, boolean orderFlag, @Nullable AsyncRetryScheduler.RetryPolicy retryPolicy,
            @Nullable AsyncRetryScheduler.Canceller canceller, @NonNull ThreadPool threadPool) {
        // Logs the order id and SKU at the start of polling.
        Logger.debug("Requesting order status (order_id=%d sku=%s)..", Long.valueOf(info.orderId), info.skuNe);
        // Builds the failure used when retries run out: code 6 when orderFlag is set, code 1
        // otherwise.
        final Supplier<BillingResult> onExhausted = () -> checkOrderFailedResult(info, orderFlag);
        // A failed invoice check is passed through as is. A successful one builds the purchase
        // only from a DONE invoice (checkOrderFlatMap); any other final status fails the flow.
        return FutureUtils.map(checkInvoiceStatusAsync(info.accessToken, expectedInvoiceId, invoiceFlag, retryPolicy, canceller, onExhausted, threadPool),
                result -> checkOrderFlatMap(info, orderFlag, result), threadPool.getExecutorService());
    }

    /**
     * Converts a finished order into the flow's purchase list.
     */
    private static Either<BillingResult, List<Purchase>> createBillingFlowResult(@NonNull OrderInfo info, long invoiceId) {
        try {
            // The signature UUID is derived from the invoice id and the order id.
            final UUID signature = Purchase.generateSignature(invoiceId, info.orderId);
            // A null signature becomes a Left naming the SKU and both ids, instead of a purchase.
            if (signature != null) {
                return Purchase.createForPrivonor(info.skuNe, signature, invoiceId, info.orderId, info.developerPayload,
                        info.externalTransactionId, info.obfuscatedAccountId, info.obfuscatedProfileId, null, null)
                        .mapRight(Collections::singletonList);
            }
            return Either.left(Error.of("Failed to generate a signature for a payment result (sku=%s invoice_id=%d order_id=%d)",
                    info.skuNe, Long.valueOf(invoiceId), Long.valueOf(info.orderId)).toBillingResult());
        } catch (Exception e) {
            // Any exception while building the purchase becomes a generic Left that names only the
            // SKU.
            return Either.left(Error.of("Failed to create a payment result (sku=%s)", info.skuNe).toBillingResult());
        }
    }

    @AnyThread
    @NonNull
    private static CompletableFuture<Either<BillingResult, OrderInfo>> createOrderAsync(@NonNull BillingFlowParams billingFlowParams,
            @NonNull BillingFlowParams.ProductDetailsParams productDetailsParams, @NonNull Context context,
            @NonNull AuthenticatorWithToken authenticator, @NonNull ConfigWithoutIntegration.Common commonConfig,
            @NonNull ConfigWithoutIntegration.Payments paymentsConfig,
            @NonNull ConfigWithoutIntegration.Payments.Activity activityConfig, @NonNull PrivonorStoreManager storeManager,
            @NonNull ThreadPool threadPool, @NonNull String callerTag, @Nullable Consumer<StartStopWatch> perfCallback) {
        // The watch times order creation for the caller's perf callback.
        final StartStopWatch sw = perfCallback != null ? new StartStopWatch() : null;
        // Returned at once. It is completed later by createOrderFailed, createOrderSucceeded or
        // createOrderNoSku.
        final CompletableFuture<Either<BillingResult, OrderInfo>> result = new CompletableFuture<>();
        final ProductDetails productDetails = productDetailsParams.getProductDetails();
        // The order request is built on the pool executor, so the calling thread never builds the
        // request itself.
        CompletableFuture.runAsync(() -> buildOrderForProduct(productDetails, paymentsConfig, context, callerTag, commonConfig,
                billingFlowParams, activityConfig, storeManager, result, perfCallback, sw, threadPool), threadPool.getExecutorService());
        return result;
    }

    public static void accessOnConsumeResult(BillingResult result) {
        // Logs consume failures as errors.
        consumeLogError(result);
    }

    public static QueryProductsDetailsRequest accessCreateProductDetailsRequestForState(BillingClientImplPrivonor privonor, QueryProductDetailsParams params,
            ConfigWithoutIntegration.Common common, StartStopWatch watch, QueryProductDetailsParams.Signature signature,
            BillingConnectionStatePrivonor.AuthenticatedWithProducts connectionState) {
        return privonor.createAndCacheRequest(params, common, watch, signature, connectionState);
    }

    public static void accessConnectWithPayments(BillingClientImplPrivonor privonor, ConfigWithoutIntegration.Payments payments,
            CompletableFuture future) {
        // Sets embedded-browser provider options, creates the PayStation cache and then completes
        // the future, even when that setup fails.
        privonor.initPayStationCache(payments, future);
    }

    public static BillingResult accessVirtualItemsFetchStoppedResult() {
        // Gives ITEM_UNAVAILABLE "No products available", the result of a catalogue fetch that
        // yields nothing.
        return noProductsResult();
    }

    public static void accessOnConnectionSetUp(BillingClientImplPrivonor privonor, BillingClientStateListener listener, Optional optional) {
        privonor.checkConnectionStateIfPresent(listener, optional);
    }

    public static List accessMergeProductLists(List list, List otherList) {
        return concatLists(list, otherList);
    }

    public static Optional accessFindExpectedInvoice(List list, AtomicReference reference, AccessToken token) {
        // Returns the first final invoice in list order. Otherwise it records the last invoice's
        // status and returns empty.
        return checkInvoiceFindOrFallback(reference, token, list);
    }

    public static void accessCompleteConnectionWithPair(Pair pair, CompletableFuture future) {
        // The same domain config is set for PayStation V3 and V4, and then the future completes.
        applyDomainOverrides(pair, future);
    }

    public static String accessOrderLocaleOf(LocaleInfo info) {
        // Only the language part of the Locale is used, for example "en" for en_US.
        return createOrderLanguage(info);
    }

    public static void accessLogQueryProductDetails(String message) {
        Logger.verbose(message);
    }

    public static void accessOnConnectionAuthenticated(BillingClientImplPrivonor privonor, BillingClientStateListener listener, StartStopWatch watch,
            ConfigWithoutIntegration.Common common, Either either) {
        privonor.handleStartConnectionResult(listener, watch, common, either);
    }

    public static void accessApplyTrackingId(CustomParameters.Builder builder, TrackingId id) {
        // Adds the tracking id's value under "custom_tid".
        createOrderAddTid(builder, id);
    }

    @AnyThread
    @NonNull
    private static CompletableFuture<Either<BillingResult, List<FetchedVirtualItem>>> fetchVirtualItemsAsync(int pageSize,
            @Nullable LocaleInfo localeInfo, @NonNull BiFunction<Integer, Integer, Boolean> stopCondition,
            @NonNull PrivonorStoreManager storeManager, boolean fetchFlag, boolean requestGeoLocale, @NonNull ThreadPool threadPool,
            @Nullable Consumer<StartStopWatch> perfCallback) {
        // Measures the full paged fetch, up to the moment finishFetch runs.
        final StartStopWatch sw = perfCallback != null ? new StartStopWatch() : null;
        // The page size is clamped to [0, 50].
        final int clampedPageSize = Math.max(0, Math.min(pageSize, 50));
        // Holds the two log arguments: the requested locale and the geo-locale flag.
        final Object[] logArgs = new Object[2];
        final Optional<LocaleInfo> locale = Optional.ofNullable(localeInfo);
        // Language and country stay null when no locale is given.
        final String language = locale.map(BillingClientImplPrivonor::localeLanguage).orElse(null);
        final String country = locale.map(BillingClientImplPrivonor::localeCountry).orElse(null);
        // A missing locale is logged as "n/a".
        logArgs[0] = locale.map(LocaleInfo::toString).orElse("n/a");
        logArgs[1] = requestGeoLocale;
        Logger.debug("Fetching all virtual items (requested_locale=%s request_geo_locale=%s)", logArgs);
        // PagedFetcher calls the page function with successive offsets and limits.
        // requestGeoLocale reaches queryVirtualItemsAsync as its sixth argument and fetchFlag as
        // its seventh.
        return FutureUtils.map(PagedFetcher.fetch(clampedPageSize, threadPool.getExecutorService(),
                (offset, limit) -> fetchVirtualItemsPage(stopCondition, storeManager, language, country, requestGeoLocale, fetchFlag, locale, threadPool, offset, limit)),
                result -> finishFetch(perfCallback, sw, (Optional) result), threadPool.getExecutorService());
    }

    public static Either accessValidateAuthPayload(BillingConnectionStatePrivonor.IAuthenticated authenticated,
            Config.Integration.Privonor.Authentication authentication, AuthPayload payload) {
        // Starts the state's event manager, when there is one, with the payload's token. The
        // result is then the payload itself.
        return authenticateForAuthenticated(authenticated, authentication, payload);
    }

    public static void accessRespondToPurchaseHistoryQuery(PurchaseHistoryResponseListener listener) {
        // The listener receives NOT_SUPPORTED and a null history.
        notifyPurchaseHistoryNotSupported(listener);
    }

    public static CompletableFuture accessReauthenticateAsync(BillingClientImplPrivonor privonor, AuthPayload payload) {
        // The payload's own authenticator reauthenticates with the app context and the thread
        // pool.
        return privonor.authenticateReauthenticate(payload);
    }

    public static Server.OrderStatusInfo.Invoice accessCheckReceivedInvoice(Long invoiceId, Server.OrderStatusInfo.Invoice invoice) {
        // Logs the invoice status, the completed order id (-1 when absent), the invoice id and the
        // expected id, then returns the invoice.
        return checkInvoiceLogReceived(invoiceId, invoice);
    }

    public static Optional accessToOptionalPrice(Price price) {
        // Empty when the price has no decimal amount. Otherwise it gives a key such as "9.99;USD".
        return priceAmountOptional(price);
    }

    public static void accessOnConnectionResult(BillingClientImplPrivonor privonor, BillingClientStateListener listener, BillingResult result,
            ConfigWithoutIntegration.Common common, StartStopWatch watch) {
        // Finishes setup on the main thread, as finishStartConnection expects.
        privonor.scheduleFinishStartConnection(watch, listener, common, result);
    }

    public static void accessAddCustomParameter(CustomParameters.Builder builder, NonEmptyString string) {
        // Adds the value under "custom_payload"; buildOrderForProduct fills this key from
        // developerPayload.
        createOrderAddPayload(builder, string);
    }

    public static void accessNotifyBillingFlowResult(BillingClientImplPrivonor privonor, Either either, Supplier supplier,
            ConfigWithoutIntegration.Payments.EventListeners listeners) {
        privonor.dispatchPurchaseResultIfNotClosed(either, supplier, listeners);
    }

    public static void accessNotifyConnectionListener(BillingClientStateListener listener) {
        notifyConnectionOk(listener);
    }

    public static void accessOnProductDetailsUnavailable(ProductDetailsResponseListener listener) {
        productDetailsCreateError(listener);
    }

    public static void accessLogStartConnection(String message) {
        Logger.verbose(message);
    }

    public static void accessOnProductDetailsRequested(BillingClientImplPrivonor privonor, ProductDetailsResponseListener listener) {
        privonor.scheduleProductDetailsNotify(listener);
    }

    public static void accessReportQueryProductDetailsTime(StartStopWatch watch) {
        stopVirtualItemsParseWatch(watch);
    }

    public static void accessLogBillingFlowMessage(String message) {
        Logger.verbose(message);
    }

    @AnyThread
    @NonNull
    private static Either<BillingResult, AuthPayload> initPrivonor(@NonNull AuthPayload.WithNewToken authPayloadWithNewToken, @NonNull ProjectId loginProjectId, @NonNull ConfigWithoutIntegration.Analytics analyticsConfig, @Nullable Consumer<StartStopWatch> perfCallback) {
        // Times the initialisation for the optional perf callback.
        final StartStopWatch sw = perfCallback != null ? new StartStopWatch() : null;
        final AuthToken newToken = authPayloadWithNewToken.authenticatorWithToken.authToken;
        // Analytics is set before the inventory is initialised with the project id and the new
        // token. An exception from either step fails the whole authentication.
        try {
            initPrivonorAnalytics(analyticsConfig);
            XInventory.init(loginProjectId.value, newToken.getToken());
        } catch (Exception e) {
            return Either.left(Error.of(e, "Failed to initialize Privonor subsystems").toBillingResult());
        }
        Logger.verbose("Initialized Privonor subsystems.");
        // The perf callback runs only on success; a failed initialisation returns above without
        // stopping the watch.
        if (perfCallback != null) {
            perfCallback.accept(sw);
        }
        // The same payload is returned, so later steps still see its new token.
        return Either.right(authPayloadWithNewToken);
    }

    // Sets Privonor analytics parameters.
    private static void initPrivonorAnalytics(@NonNull ConfigWithoutIntegration.Analytics analyticsConfig) {
        // A null engine name or version is replaced before it is sent to every module.
        final String gameEngine = Optional.ofNullable(analyticsConfig.getGameEngine()).orElse("");
        final String gameEngineVersion = Optional.ofNullable(analyticsConfig.getGameEngineVersion()).orElse("");

        // Each module keeps its own static analytics settings, so the same four values are set on
        // each of them.
        AnalyticsUtils.setSdk("mobile");
        AnalyticsUtils.setSdkVersion("3.0.40");
        AnalyticsUtils.setGameEngine(gameEngine);
        AnalyticsUtils.setGameEngineVersion(gameEngineVersion);

        com.privonor.android.store.util.AnalyticsUtils.setSdk("mobile");
        com.privonor.android.store.util.AnalyticsUtils.setSdkVersion("3.0.40");
        com.privonor.android.store.util.AnalyticsUtils.setGameEngine(gameEngine);
        com.privonor.android.store.util.AnalyticsUtils.setGameEngineVersion(gameEngineVersion);

        com.privonor.android.inventory.util.AnalyticsUtils.setSdk("mobile");
        com.privonor.android.inventory.util.AnalyticsUtils.setSdkVersion("3.0.40");
        com.privonor.android.inventory.util.AnalyticsUtils.setGameEngine(gameEngine);
        com.privonor.android.inventory.util.AnalyticsUtils.setGameEngineVersion(gameEngineVersion);

        com.privonor.android.payments.util.AnalyticsUtils.setSdk("mobile");
        com.privonor.android.payments.util.AnalyticsUtils.setSdkVersion("3.0.40");
        com.privonor.android.payments.util.AnalyticsUtils.setGameEngine(gameEngine);
        com.privonor.android.payments.util.AnalyticsUtils.setGameEngineVersion(gameEngineVersion);
    }

    public static void accessLogValidate(String message) {
        Logger.verbose(message);
    }

    public static BrowserType accessDefaultBrowserType() {
        return createOrderBrowserWebView();
    }

    /**
     * Turns the error into an already failed consume future.
     */
    public static CompletableFuture accessConsumeErrorFuture(Error error) {
        return consumeLeftFuture(error);
    }

    public static AsyncRetryScheduler.Canceller accessCombineCancellers(BillingFlowCanceller canceller, BillingFlowCanceller otherCanceller) {
        // The caller's canceller triggers the new scheduler canceller through its callback.
        return bindTokenFlowCanceller(canceller, otherCanceller);
    }

    public static BillingResult accessOnInvoiceStatusRetriesExhausted(AccessToken token, Long invoiceId, Supplier supplier) {
        // Logs that no final status arrived, then returns the supplier's result, or a generic
        // "exhausted" result when there is no supplier.
        return checkInvoiceUnstableResult(token, invoiceId, supplier);
    }

    public static void accessNotifyValidateListener(ValidateResponseListener listener, BillingResult result) {
        deliverValidateError(listener, result);
    }

    public static Either accessInvoiceStatusErrorResult(AccessToken token, Long invoiceId, Error error) {
        // The Terminate action ends the retry run at once with a message that names the masked
        // token and the expected id.
        return checkInvoiceFailedEither(token, invoiceId, error);
    }

    public static void accessReportBillingFlowTime(StartStopWatch watch) {
        // Stops the watch with the label "[LaunchBillingFlow] Formed an order".
        stopLaunchOrderWatch(watch);
    }

    public static void accessOnPurchasesQueried(BillingClientImplPrivonor privonor, StartStopWatch watch, PurchasesResponseListener listener,
            Either either) {
        // Stops the total watch on the pool thread and posts the result to the main thread.
        privonor.finishQueryPurchases(watch, listener, either);
    }

    public static Boolean accessIsProductFetchingStopped(BillingClientImplPrivonor privonor, Integer offset, Integer limit) {
        // True means stop fetching, which happens once the client is no longer authenticated.
        return privonor.isAuthenticatedForProductsPage(offset, limit);
    }

    public static void accessLogQueryPurchases(String message) {
        Logger.verbose(message);
    }

    public static void accessOnBillingFlowFinished(BillingClientImplPrivonor privonor, StartStopWatch watch, Supplier supplier,
            ConfigWithoutIntegration.Payments.EventListeners listeners, Either either) {
        privonor.stopAndScheduleEither(watch, supplier, listeners, either);
    }

    public static BrowserType accessFallbackBrowserType() {
        return createOrderBrowserExternal();
    }

    private static void respondAcknowledgeNotSupported(AcknowledgePurchaseResponseListener listener) {
        // Answers on the thread that calls it, without any request.
        listener.onAcknowledgePurchaseResponse(BillingResultHelper.NOT_SUPPORTED);
    }

    private CompletableFuture<Either<BillingResult, AuthPayload>> authenticateFromPayload(@NonNull Config.Integration.Privonor.Authentication authentication) {
        // Each call builds a fresh authentication with the app context and this client's pool.
        return AuthenticatorFactory.authenticate(authentication, getContext(), threadPool);
    }

    private void notifyPurchaseUpdated(Purchase purchase) {
        // Calls the purchases listener on the current thread with OK and a one-element list.
        getListener().onPurchasesUpdated(BillingResultHelper.OK, Collections.singletonList(purchase));
    }

    private void schedulePurchaseUpdate(Purchase purchase) {
        // Used for purchases found by the event manager on pool threads, so the listener runs on
        // the main thread.
        MainThreadScheduler.schedule(() -> notifyPurchaseUpdated(purchase));
    }

    // ---- authentication steps, invoice polling, consume, order parameters ----
    private static final String PARAM_CUSTOM_USER_ID = "custom_user_id";
    private static final String PARAM_CUSTOM_OAID = "custom_oaid";
    private static final String PARAM_CUSTOM_OPID = "custom_opid";
    private static final String PARAM_CUSTOM_ETID = "custom_etid";
    private static final String PARAM_CUSTOM_PAYLOAD = "custom_payload";
    private static final String PARAM_CUSTOM_TID = "custom_tid";

    private static final String METHOD_STOP_WATCH_TOTAL = "[Consume] Total";
    private static final String METHOD_STOP_WATCH_MGR_CONSUME = "[Consume] Purchase manager consumption";



    // Keeps only the tail of an access token, enough to correlate log lines without exposing it.
    private static String maskToken(String token) {
        // null and short tokens are fully hidden: "abc" gives "****".
        if (token == null || token.length() <= 4) {
            return "****";
        }
        // For example, "abcdef123" gives "****f123".
        return "****" + token.substring(token.length() - 4);
    }

    /**
     * A Left is only logged. A Right replaces the connection state without taking the lock.
     */
    private void authenticateEitherVoidFold(Either<BillingResult, IBillingConnectionStatePrivonor> either) {
        either.voidFold(
                result -> Logger.errorD(result.toString()),
                newState -> setBillingConnectionState(newState));
    }

    private static PrivonorEventManager.ListenerResult authenticateListenerConsume() {
        // The value given to the event manager when the custom listener has handled an event.
        return PrivonorEventManager.ListenerResult.CONSUME;
    }

    private static Optional<PrivonorEventManager.ListenerResult> authenticateEventOptional(Config.Integration.Privonor.Events events, PrivonorEvent event) {
        // When the custom listener's onEvent returns true the result is CONSUME; otherwise it is
        // empty.
        return OptionalUtils.of(
                events.getEventListener().onEvent(event),
                BillingClientImplPrivonor::authenticateListenerConsume);
    }

    public static boolean isAuthenticateResponse(BillingClientImplPrivonor client, int offset, int limit, String logTag) {
        return client.authenticatePageMatches(offset, limit, logTag);
    }

    private boolean authenticatePageMatches(int offset, int limit, String logTag) {
        // The log tag names the operation in the "stopping the fetching" message.
        return checkIfAuthenticatedForPagedFetcher(offset, limit, getBillingConnectionStateInternal(), logTag);
    }

    public static void runClientTask(BillingClientImplPrivonor client) {
        // Resets an authenticated client to Connected; every other state is left alone.
        client.authenticateMarkConnected();
    }

    private void authenticateMarkConnected() {
        // Dropping to Connected discards the cached auth future, the request cache and the
        // managers, so the next operation authenticates from scratch. A Closed client stays
        // Closed.
        if (getBillingConnectionStateInternal() instanceof BillingConnectionStatePrivonor.IAuthenticated) {
            setBillingConnectionState(BillingConnectionStatePrivonor.Connected.getInstance());
        }
    }

    private BillingResult authenticateFailureLog(BillingResult libResult) {
        // Logs the failure before the reset is posted.
        Logger.errorD("Authentication failed: " + libResult.toString());
        // The reset runs on the main thread, after the failed result has already been handed on.
        scheduleOnMainThread(this::authenticateMarkConnected);
        // Returns the same result, so this step can sit inside a mapLeft chain.
        return libResult;
    }

    private CompletableFuture authenticateReauthenticate(AuthPayload payload) {
        // Uses the payload's own authenticator with the app context and the pool.
        return payload.authenticatorWithToken.reauthenticate(getContext(), threadPool);
    }

    /**
     * Every attempt calls reauthenticate anew. The number and spacing of
     * attempts follow retryPolicy, on the pool's executor.
     */
    private CompletableFuture authenticateWithRetry(
            AsyncRetryScheduler.RetryPolicy retryPolicy, AuthPayload payload) {
        return FutureUtils.runWithRetry(
                () -> authenticateReauthenticate(payload),
                retryPolicy,
                threadPool.getExecutorService());
    }

    private static void authenticateLogString(String s) {
        Logger.verbose(s);
    }

    private static void authenticateStopWatch(StartStopWatch watch) {
        // Logs how long authentication took up to the end of initialisation.
        watch.stop("[Authentication] Initialized Privonor", BillingClientImplPrivonor::authenticateLogString);
    }

    private static Either authenticateMapManagerStart(
            Config.Integration.Privonor.Authentication authConfig,
            AuthPayload payload,
            PrivonorEventManager eventManager) {
        // Starts the manager with the project id and the newly issued token. A start error becomes
        // a BillingResult.
        return eventManager.start(authConfig.getProjectId(), payload.authenticatorWithToken.authToken).mapLeft(
                Error::toBillingResult);
    }

    private static Either authenticateForAuthenticated(
            BillingConnectionStatePrivonor.IAuthenticated state,
            Config.Integration.Privonor.Authentication authConfig,
            AuthPayload payload) {
        // Without an event manager the step yields Right(null). Both branches then map to the
        // payload, so success always returns the payload.
        return OptionalUtils.fold(
                state.getEventManager(),
                eventManager -> authenticateMapManagerStart(authConfig, payload, eventManager),
                () -> Either.right(null)).mapRight(
                connectionState -> payload);
    }

    private Either authenticateWithNewToken(
            Config.Integration.Privonor.Authentication authConfig,
            Consumer<StartStopWatch> perfCallback,
            BillingConnectionStatePrivonor.IAuthenticated state,
            AuthPayload payload) {
        // A reused or refreshed payload without a new token skips initialisation and the event
        // manager.
        if (!(payload instanceof AuthPayload.WithNewToken)) {
            return Either.right(payload);
        }

        // The caller's perf callback is not handed on. When one is given, initPrivonor stops its
        // own watch with authenticateStopWatch instead.
        Either currentToken = initPrivonor(
                (AuthPayload.WithNewToken) payload,
                authConfig.getProjectId(),
                getConfig().getAnalytics(),
                perfCallback != null
                        ? BillingClientImplPrivonor::authenticateStopWatch
                        : null);

        // This runs before the initPrivonor result is inspected, so the store manager gets the new
        // token even when initialisation reports a failure.
        state.getStoreManager().updateAuthToken(payload.authenticatorWithToken.authToken);

        // On success the event manager, when present, is started with this payload.
        return currentToken.flatMapRight(
                currentTokenValue -> authenticateForAuthenticated(state, authConfig, (AuthPayload) currentTokenValue));
    }

    private Either authenticateFlatMapEither(
            Config.Integration.Privonor.Authentication authConfig,
            Consumer<StartStopWatch> perfCallback,
            BillingConnectionStatePrivonor.IAuthenticated state,
            Either currentToken) {
        // A Left auth result passes through unchanged.
        return currentToken.flatMapRight(
                payload -> authenticateWithNewToken(authConfig, perfCallback, state, (AuthPayload) payload));
    }

    private CompletableFuture authenticateMapFuture(
            Config.Integration.Privonor.Authentication authConfig,
            Consumer<StartStopWatch> perfCallback,
            BillingConnectionStatePrivonor.IAuthenticated initializingState) {
        // Maps the state's current auth future through the token step on the pool.
        CompletableFuture future = FutureUtils.map(
                initializingState.getAuthFuture(),
                currentToken -> authenticateFlatMapEither(authConfig, perfCallback, initializingState, (Either) currentToken),
                threadPool.getExecutorService());

        // The state is replaced without taking the lock, and the chained future becomes the one
        // other callers see.
        BillingConnectionStatePrivonor.IAuthenticated chainedState = initializingState.withAuthFutureI(future);
        setBillingConnectionState(chainedState);
        // Returns the chained future, read back from the new state.
        return chainedState.getAuthFuture();
    }

    /**
     * The consumer runs for its side effect, and result passes through unchanged.
     */
    private static Either authenticateAcceptWatch(
            Consumer<StartStopWatch> stopCallback,
            StartStopWatch watch,
            Either result) {
        // Requires a non-null consumer.
        stopCallback.accept(watch);
        return result;
    }

    private static BillingResult checkInvoiceExhaustedResult(AccessToken accessToken) {
        // Only the masked tail of the token goes into the message.
        return Error.of(
                "Exhausted all attempts to query actual invoice status (token=%s)",
                maskToken(accessToken.getToken())
        ).toBillingResult();
    }

    private static BillingResult checkInvoiceUnstableResult(
            AccessToken accessToken,
            Long expectedInvoiceId,
            Supplier<BillingResult> onLastTryResult) {
        // Logged as a warning: the order was canceled, or it is still processing after every
        // attempt.
        Logger.warnD(
                "Were unable to get a final invoice status after multiple attempts, the order was either " +
                        "unexpectedly canceled or got stuck in processing (access_token=%s expected_invoice_id=%s)",
                maskToken(accessToken.getToken()),
                Optional.ofNullable(expectedInvoiceId).map(Object::toString).orElse("n/a"));

        // The caller's supplier decides the failure. For a launch, checkOrderFailedResult gives
        // code 6 or code 1.
        return OptionalUtils.fold(
                Optional.ofNullable(onLastTryResult),
                Supplier::get,
                () -> checkInvoiceExhaustedResult(accessToken));
    }

    private static Either<AsyncRetryScheduler.Action, Server.OrderStatusInfo.Invoice> checkInvoiceFailedEither(
            AccessToken accessToken,
            Long expectedInvoiceId,
            Error error) {
        // A failed status request ends polling at once instead of asking for another try.
        return Either.left(
                AsyncRetryScheduler.Action.forTerminate(
                        Error.of(
                                "Failed to fetch invoice status (access_token=%s expected_invoice_id=%s): '%s'",
                                maskToken(accessToken.getToken()),
                                Optional.ofNullable(expectedInvoiceId).map(Object::toString).orElse("n/a"),
                                error)
                )
        );
    }

    private static boolean checkInvoiceIsFinal(Server.OrderStatusInfo.Invoice invoice) {
        // CANCELED and any status that reports itself finished count as final and end polling.
        return invoice.getStatus() == InvoicesDataResponse.Status.CANCELED
                || invoice.getStatus().isFinishedStatus();
    }

    // Counts how many times in a row the same non-final status has been received.
    private static Optional<Server.OrderStatusInfo.Invoice> checkInvoiceRecordStatus(
            List<Server.OrderStatusInfo.Invoice> invoices,
            AtomicReference<Pair<InvoicesDataResponse.Status, Integer>> lastKnownStatus,
            AccessToken accessToken) {
        // Only the most recent invoice in the list is recorded.
        InvoicesDataResponse.Status status = invoices.get(invoices.size() - 1).getStatus();
        Logger.debug("Received invoice status: %s (token=%s)", status, maskToken(accessToken.getToken()));

        Pair<InvoicesDataResponse.Status, Integer> lastStatus = lastKnownStatus.get();
        // A new or changed status restarts the count at 0: PROCESSING, PROCESSING, PROCESSING
        // gives 0, 1, 2, and then DONE gives 0.
        if (lastStatus == null || lastStatus.first != status) {
            lastKnownStatus.set(Pair.create(status, 0));
        } else {
            lastKnownStatus.set(Pair.create(status, lastStatus.second + 1));
        }

        // Always empty, so checkInvoiceResolve returns try-again.
        return Optional.empty();
    }

    private static Optional<Server.OrderStatusInfo.Invoice> checkInvoiceFindOrFallback(
            AtomicReference<Pair<InvoicesDataResponse.Status, Integer>> lastKnownStatus,
            AccessToken accessToken,
            List<Server.OrderStatusInfo.Invoice> invoices) {
        // Final invoices are searched in list order. The status is recorded only when none is
        // final.
        return OptionalUtils.or(
                invoices
                        .stream()
                        .filter(BillingClientImplPrivonor::checkInvoiceIsFinal)
                        .findFirst(),
                () -> checkInvoiceRecordStatus(invoices, lastKnownStatus, accessToken));
    }

    private static boolean checkInvoiceMatchesId(Long expectedInvoiceId, Server.OrderStatusInfo.Invoice invoice) {
        // The invoice id is compared with the expected id.
        return invoice.getInvoiceId() == expectedInvoiceId;
    }

    private static String checkInvoiceStatusName(Pair<InvoicesDataResponse.Status, ?> status) {
        // Only the status part of the pair is printed, in the wait log.
        return status.first.toString();
    }

    private static Either<AsyncRetryScheduler.Action, Server.OrderStatusInfo.Invoice> checkInvoiceResolve(
            AtomicReference<Pair<InvoicesDataResponse.Status, Integer>> lastKnownStatus,
            AccessToken accessToken,
            Long expectedInvoiceId,
            Server.OrderStatusInfo orderStatus) {
        // An empty invoice list becomes one CANCELED invoice with id -1. It is final, so polling
        // stops, and checkOrderHandleInvoice reports a cancel with code 1 because the id is -1.
        Collection<Server.OrderStatusInfo.Invoice> invoices =
                orderStatus.getInvoices().isEmpty()
                        ? List.of(new Server.OrderStatusInfo.Invoice(
                        InvoicesDataResponse.Status.CANCELED, -1, null))
                        : orderStatus.getInvoices();

        // With an expected id, only invoices with that id are kept. With none, all of them are
        // considered.
        if (expectedInvoiceId != null) {
            invoices = invoices
                    .stream()
                    .filter(invoice -> checkInvoiceMatchesId(expectedInvoiceId, invoice))
                    .collect(Collectors.toList());
        }

        Optional<Server.OrderStatusInfo.Invoice> invoice = checkInvoiceFindOrFallback(
                lastKnownStatus,
                accessToken,
                (List<Server.OrderStatusInfo.Invoice>) invoices);

        // Logged only when no final invoice was found and the next poll follows.
        if (!invoice.isPresent()) {
            Logger.debug(
                    "Waiting on a definitive invoice status, will attempt to query the status again " +
                            "(token=%s last_known_status=%s)",
                    maskToken(accessToken.getToken()),
                    Optional.ofNullable(lastKnownStatus.get())
                            .map(BillingClientImplPrivonor::checkInvoiceStatusName)
                            .orElse("n/a"));
        }

        // A found invoice gives Right. Otherwise the result is the try-again action, and the
        // scheduler repeats the query after its delay.
        return Either.ofOptional(
                invoice,
                () -> AsyncRetryScheduler.Action.forTryAgain());
    }

    private static CompletableFuture<Either<AsyncRetryScheduler.Action, Server.OrderStatusInfo.Invoice>> checkInvoiceQuery(
            AccessToken accessToken,
            Long expectedInvoiceId,
            boolean retryOnNoInternet,
            ThreadPool threadPool,
            AtomicReference<Pair<InvoicesDataResponse.Status, Integer>> lastKnownStatus) {
        // Logged before each poll, with the masked token.
        Logger.debug(
                "Trying to acquire invoice status (access_token=%s expected_invoice_id=%s)",
                maskToken(accessToken.getToken()),
                Optional.ofNullable(expectedInvoiceId).map(Object::toString).orElse("n/a"));

        // A request error ends polling; a received order status is resolved to an invoice or to
        // try-again.
        return FutureUtils.fold(
                Server.getOrderStatusAsync(accessToken, retryOnNoInternet, threadPool.getExecutorService()),
                (Error error) -> checkInvoiceFailedEither(accessToken, expectedInvoiceId, error),
                (Server.OrderStatusInfo orderStatus) ->
                        checkInvoiceResolve(lastKnownStatus, accessToken, expectedInvoiceId, orderStatus),
                threadPool.getExecutorService());
    }

    private static Server.OrderStatusInfo.Invoice checkInvoiceLogReceived(Long expectedInvoiceId, Server.OrderStatusInfo.Invoice invoice) {
        // A missing completed order id is logged as -1.
        Logger.debug("Received an invoice status: '%s' (completed_order_id=%d invoice_id=%d expected_invoice_id=%s)",
                invoice.getStatus(), invoice.getCompletedOrderId().orElse((long) -1), invoice.getInvoiceId(),
                Optional.ofNullable(expectedInvoiceId).map(Object::toString).orElse("n/a"));
        return invoice;
    }

    /**
     * A left failure of the retry run (terminated, exhausted, cancelled) is turned into its
     * BillingResult; a right invoice is logged and passed through.
     */
    private static Either<BillingResult, Server.OrderStatusInfo.Invoice> checkInvoiceMapResult(
            Long expectedInvoiceId,
            Either<AsyncRetryScheduler.Failure, Server.OrderStatusInfo.Invoice> result) {
        // The scheduler's failure is turned into a BillingResult, and a received invoice is logged
        // on its way through.
        return result
                .mapLeft(AsyncRetryScheduler.Failure::toBillingResult)
                .mapRight(invoice -> checkInvoiceLogReceived(expectedInvoiceId, invoice));
    }

    private static BillingResult checkOrderFailedResult(
            OrderInfo orderInfo,
            boolean isCertainlyError) {
        // Code 6 when the caller asked for certain errors and code 1 otherwise.
        return Error.of("Payment flow has failed because order status couldn't be queried (order_id=%s sku=%s)",
                orderInfo.orderId, orderInfo.skuNe).toBillingResult(isCertainlyError ? 6 : 1);
    }

    private static Either checkOrderHandleInvoice(
            OrderInfo orderInfo,
            boolean isCertainlyError,
            Server.OrderStatusInfo.Invoice invoice) {
        // Logged for every final invoice, whatever its status.
        Logger.debug("Received an order status from the server: '%s' (order_id=%d completed_order_id=%d sku=%s invoice_id=%d)",
                invoice.getStatus(), orderInfo.orderId, invoice.getCompletedOrderId().orElse((long) -1),
                orderInfo.skuNe, invoice.getInvoiceId());

        // Only DONE produces purchases, signed from the invoice id and the order id.
        if (invoice.getStatus() == InvoicesDataResponse.Status.DONE) {
            return createBillingFlowResult(orderInfo, invoice.getInvoiceId());
        } else if (isCertainlyError && invoice.getInvoiceId() != -1) {
            // A non-DONE final status on a real invoice, with isCertainlyError set, fails with
            // code 6 and names the status.
            return Either.left(Error.of("Payment flow has failed (order_id=%d sku=%s status=%s)",
                    orderInfo.orderId, orderInfo.skuNe, invoice.getStatus()).toBillingResult(6));
        } else {
            // Every other case counts as a cancel with code 1. For example, the synthetic invoice
            // with id -1, or a CANCELED invoice when isCertainlyError is false.
            return Either.left(Error.of("Payment flow has been canceled (order_id=%d sku=%s)",
                    orderInfo.orderId, orderInfo.skuNe).toBillingResult(1));
        }
    }

    private static BillingResult checkOrderLogResult(BillingResult result) {
        // Logs the result at debug level and returns it unchanged.
        Logger.debug(result.toString());
        return result;
    }

    private static Either checkOrderFlatMap(
            OrderInfo orderInfo,
            boolean isCertainlyError,
            Either<BillingResult, Server.OrderStatusInfo.Invoice> result) {
        // Failures from polling and from invoice handling are both logged on their way out.
        return result
                .flatMapRight(invoice -> checkOrderHandleInvoice(orderInfo, isCertainlyError, invoice))
                .mapLeft(r -> checkOrderLogResult((BillingResult) r));
    }

    private static void consumeLogString(String s) {
        Logger.verbose(s);
    }

    private static void consumeStopWatchAuthenticated(StartStopWatch watch) {
        // Logs how long authentication took before consumption.
        watch.stop("[Consume] Authenticated", BillingClientImplPrivonor::consumeLogString);
    }

    private static CompletableFuture consumeLeftFuture(Error error) {
        // Turns the error into an already failed consume future.
        return FutureUtils.completedAsLeft(error.toBillingResult());
    }

    private static void consumeLogStringAgain(String s) {
        Logger.verbose(s);
    }

    private static void consumeStopWatchManager(StartStopWatch watch) {
        // Logs how long the purchase manager took to consume.
        watch.stop(METHOD_STOP_WATCH_MGR_CONSUME, BillingClientImplPrivonor::consumeLogStringAgain);
    }

    private CompletableFuture consumeWithToken(
            IBillingConnectionStatePrivonor state,
            AuthPayload authPayload,
            ConsumeParams consumeParams,
            StartStopWatch watch,
            DecodedPurchaseTokenPrivonor token) {
        // The decoded token is logged at debug level.
        Logger.debug("[Consume] Decoded a purchase token: (%s)", token);

        // The cast relies on consumeSynchronized having checked for IAuthenticated. The consume
        // retry override applies when configured, and the default profile otherwise.
        return ((BillingConnectionStatePrivonor.IAuthenticated) state).getPurchaseManager()
                .consume(
                        authPayload.authenticatorWithToken.authToken,
                        consumeParams,
                        token,
                        AsyncRetryScheduler.RetryPolicy.fromRetryPolicies(
                                getConfig().getCommon().getRetryPolicies(),
                                RetryPolicies::getConsumePurchasesRetryProfileOverride,
                                RetryProfile::getDefault),
                        threadPool,
                        watch != null ? BillingClientImplPrivonor::consumeStopWatchManager : null);
    }

    private static CompletableFuture consumeMissingTokenFuture() {
        // Used when the token decodes to nothing, so the purchase manager is not called.
        return FutureUtils.completedAsLeft(Error.of("A valid purchase token is required for consumption")
                .toBillingResult());
    }

    public static CompletableFuture consumeAfterAuth(BillingClientImplPrivonor client,
            BillingConnectionStatePrivonor.IAuthenticated state, AuthPayload authPayload, ConsumeParams consumeParams,
            StartStopWatch watch, Optional token) {
        return client.consumeOptionalToken(state, authPayload, consumeParams, watch, token);
    }

    private CompletableFuture consumeOptionalToken(
            IBillingConnectionStatePrivonor state,
            AuthPayload authPayload,
            ConsumeParams consumeParams,
            StartStopWatch watch,
            Optional<DecodedPurchaseTokenPrivonor> token) {
        // An empty decoded token gives the missing-token failure instead of a consume.
        return OptionalUtils.fold(
                token,
                decoded -> consumeWithToken(
                        state,
                        authPayload,
                        consumeParams,
                        watch,
                        decoded),
                BillingClientImplPrivonor::consumeMissingTokenFuture);
    }

    private static void consumeLogError(BillingResult result) {
        // Logs the wrong-state result of a consume at error level.
        Logger.errorD(result.toString());
    }

    private CompletableFuture consumeSynchronized(
            ConsumeParams consumeParams,
            StartStopWatch watch,
            AuthPayload authPayload) {
        CompletableFuture result;

        // The state check and the read of the purchase manager happen under one lock, so the state
        // cannot change between them.
        synchronized (this) {
            IBillingConnectionStatePrivonor connectionState = getBillingConnectionStateInternal();

            if (!(connectionState instanceof BillingConnectionStatePrivonor.IAuthenticated)) {
                BillingResult billingResult = BillingResult.forWrongState(
                        "Consume",
                        BillingConnectionStatePrivonor.IAuthenticated.getStaticName(),
                        connectionState);

                // Logged only while the client is not Closed, but the Left is returned either way.
                connectionState.ifNotClosed(() -> consumeLogError(billingResult));

                result = FutureUtils.completedAsLeft(billingResult);
            } else {
                // Parsing gives Left for a malformed token, Right(empty) when nothing could be
                // decoded, and Right(token) otherwise.
                Either<Error, Optional<DecodedPurchaseTokenPrivonor>> tokenEither =
                        DecodedPurchaseTokenPrivonor.parse(consumeParams.getPurchaseToken());

                // A parse error becomes an already failed future, and a parsed token goes on to
                // consumption.
                result = tokenEither.fold(
                        BillingClientImplPrivonor::consumeLeftFuture,
                        decodedPurchaseToken -> consumeOptionalToken(
                                (BillingConnectionStatePrivonor.IAuthenticated) connectionState,
                                authPayload,
                                consumeParams,
                                watch,
                                decodedPurchaseToken));
            }
        }

        return result;
    }

    private static void consumeLogStringThird(String s) {
        Logger.verbose(s);
    }

    private static void consumeNotifyListener(ConsumeResponseListener listener, BillingResult consumeResult) {
        // Failures reach the listener with a null token.
        listener.onConsumeResponse(consumeResult, null);
    }

    private static void consumeNotifyToken(
            ConsumeResponseListener listener,
            ConsumeParams consumeParams,
            DecodedPurchaseToken token) {
        // Success returns the caller's original token string, not the decoded token.
        listener.onConsumeResponse(BillingResultHelper.OK, consumeParams.getPurchaseToken());
    }

    private static void consumeVoidFoldEither(
            Either<BillingResult, DecodedPurchaseToken> token,
            ConsumeResponseListener listener,
            ConsumeParams consumeParams) {
        // A Left gives (result, null), and a Right gives (OK, the original token).
        token.voidFold(
                result -> consumeNotifyListener(listener, result),
                decodedToken -> consumeNotifyToken(
                        listener,
                        consumeParams,
                        decodedToken));
    }

    private void consumeIfNotClosed(
            Either<BillingResult, DecodedPurchaseToken> token,
            ConsumeResponseListener listener,
            ConsumeParams consumeParams) {
        // Once the client is Closed, the result is dropped and the listener is never called.
        getBillingConnectionStateInternal().ifNotClosed(() -> {
            consumeVoidFoldEither(token, listener, consumeParams);
        });
    }

    private void consumeFinishWatch(
            StartStopWatch watch,
            ConsumeResponseListener listener,
            ConsumeParams consumeParams,
            Either<BillingResult, DecodedPurchaseToken> token) {
        // Only debug runs have a watch; it is stopped on the pool thread before the post.
        if (watch != null) {
            watch.stop(METHOD_STOP_WATCH_TOTAL, BillingClientImplPrivonor::consumeLogStringThird);
        }

        // The listener runs on the main thread and only while the client is not Closed.
        scheduleOnMainThread(() -> consumeIfNotClosed(
                token,
                listener,
                consumeParams));
    }

    private static Optional<LocaleInfo> createOrderFallbackCurrency(ConfigWithoutIntegration.Common commonConfig) {
        // The device default locale is used only when fallback to it is enabled; otherwise the
        // result is empty.
        return OptionalUtils.of(
                commonConfig.isFallbackToDeviceLocale(),
                LocaleInfo::getDefault);
    }

    private static Optional<Currency> createOrderCurrencyCode(LocaleInfo localeInfo) {
        // Currency.getInstance throws IllegalArgumentException for a code that is not ISO 4217.
        return localeInfo.getCurrencyCode().map(code -> Currency.getInstance(code.getString()));
    }

    private static String createOrderLanguage(LocaleInfo localeInfo) {
        // For a Locale such as en_US this is "en".
        return localeInfo.getLocale().getLanguage();
    }

    private static String createOrderCountry(LocaleInfo localeInfo) {
        // For a Locale such as en_US this is "US".
        return localeInfo.getLocale().getCountry();
    }

    private static TrackingId createOrderTrackingId(NonEmptyString nonEmptyString) {
        // Parse failures are logged and turned into null; a caller must test for null.
        try {
            return TrackingId.parse(nonEmptyString.getString());
        } catch (Exception e) {
            Logger.error(Error.of("Invalid tracking ID (id=%s):\n  %s", nonEmptyString, e.getMessage()));
            return null;
        }
    }

    private static void createOrderAddUserId(CustomParameters.Builder builder, NonEmptyString s) {
        // These keys match the CustomParams constants at the end of the class.
        builder.addParam(PARAM_CUSTOM_USER_ID, new CustomParameters.Value.String(s.getString()));
    }

    private static void createOrderAddPayload(CustomParameters.Builder builder, NonEmptyString s) {
        builder.addParam(PARAM_CUSTOM_PAYLOAD, new CustomParameters.Value.String(s.getString()));
    }

    private static void createOrderAddOaid(CustomParameters.Builder builder, NonEmptyString s) {
        builder.addParam(PARAM_CUSTOM_OAID, new CustomParameters.Value.String(s.getString()));
    }

    private static void createOrderAddOpid(CustomParameters.Builder builder, NonEmptyString s) {
        builder.addParam(PARAM_CUSTOM_OPID, new CustomParameters.Value.String(s.getString()));
    }

    /**
     * Adds the value under "custom_etid"; buildOrderForProduct fills this key from
     * externalTransactionId.
     */
    private static void createOrderAddEtid(CustomParameters.Builder builder, NonEmptyString s) {
        builder.addParam(PARAM_CUSTOM_ETID, new CustomParameters.Value.String(s.getString()));
    }

    private static void createOrderAddTid(CustomParameters.Builder builder, TrackingId trackingId) {
        // Stores the tracking id's string value under "custom_tid".
        builder.addParam(PARAM_CUSTOM_TID, new CustomParameters.Value.String(trackingId.getValue()));
    }

    private static CustomParameters createOrderBuildParams(
            Optional<NonEmptyString> userId,
            Optional<NonEmptyString> payload,
            Optional<NonEmptyString> oaid,
            Optional<NonEmptyString> opid,
            Optional<NonEmptyString> etid,
            Optional<TrackingId> trackingId) {
        // Parameters are added in a fixed order: user id, payload, oaid, opid, etid, tid. Absent
        // values add no key.
        CustomParameters.Builder customParametersBuilder = new CustomParameters.Builder();
        userId.ifPresent(value -> createOrderAddUserId(customParametersBuilder, value));
        payload.ifPresent(value -> createOrderAddPayload(customParametersBuilder, value));
        oaid.ifPresent(value -> createOrderAddOaid(customParametersBuilder, value));
        opid.ifPresent(value -> createOrderAddOpid(customParametersBuilder, value));
        etid.ifPresent(value -> createOrderAddEtid(customParametersBuilder, value));
        trackingId.ifPresent(value -> createOrderAddTid(customParametersBuilder, value));
        // Builds the parameters from the keys added above.
        return customParametersBuilder.build();
    }

    private static Boolean createOrderNoActivity(ConfigWithoutIntegration.Payments paymentsConfig) {
        // True unless the configured activity is a TrustedWebActivity. A null activity also gives
        // true.
        return !Optional.ofNullable(paymentsConfig.getActivity())
                .filter(activity -> activity instanceof ConfigWithoutIntegration.Payments.Activity.TrustedWebActivity)
                .isPresent();
    }

    private static DesktopSettings createOrderDesktopSettings(
            com.privonor.android.store.entity.request.payment.UiDesktopProjectSettingHeader configHeader,
            Boolean isScreenOrientationPortrait) {
        // Every header field is copied from the given header except the second one, which takes
        // the flag. buildOrderForProduct passes isShowLogoEnabled there.
        com.privonor.android.store.entity.request.payment.UiDesktopProjectSettingHeader requestHeader =
                new com.privonor.android.store.entity.request.payment.UiDesktopProjectSettingHeader(
                        configHeader.isVisible(),
                        isScreenOrientationPortrait,
                        configHeader.getVisibleName(),
                        configHeader.getVisiblePurchase(),
                        configHeader.getType(),
                        configHeader.getCloseButton(),
                        configHeader.getCloseButtonIcon());
        // The desktop settings carry only this header.
        return new DesktopSettings(requestHeader);
    }

    private static BrowserType createOrderBrowserExternal() {
        return BrowserType.EXTERNAL;
    }

    private static BrowserType createOrderBrowserWebView() {
        return BrowserType.WEB_VIEW;
    }

    private static BrowserType createOrderBrowserCustomTabs() {
        return BrowserType.CUSTOM_TABS;
    }

    /**
     * The activity argument does not affect the result; it is there so the method fits the fold
     * over Activity variants.
     */
    private static BrowserType createOrderBrowserTrustedWeb(ConfigWithoutIntegration.Payments.Activity.TrustedWebActivity activity) {
        return BrowserType.TRUSTED_WEB_ACTIVITY;
    }

    private static String createOrderHelpText() {
        // The hint names BillingFlowParams and the simple name of ProductDetailsParams as the
        // place to give the external transaction id.
        return StringUtils.format("This might be related to the fact that the item you're trying to purchase has the `Use transaction's external ID` setting enabled in the Publisher Account, but you're not specifying the ID via `%s.%s`, see https://developers.privonor.com/doc/pay-station/references/faq/#faq_payments_q_new_transaction_external_id for more information",
                "BillingFlowParams", BillingFlowParams.ProductDetailsParams.class.getSimpleName());
    }

    private static Optional<String> createOrderMatchesCode(String detail) {
        // The help text is added only when the error message contains that exact bracketed code.
        String code = "[0401-2000]";
        return OptionalUtils.of(detail.contains(code), BillingClientImplPrivonor::createOrderHelpText);
    }

    private static String createOrderWrapDetail(String detail) {
        return " (" + detail + ")";
    }

    static void createOrderFailed(
            ProductDetails productDetails,
            CompletableFuture result,
            Error error) {
        // Help text found in the error goes only into the log line, not into the future's failure
        // message.
        Optional<String> detail = Optional.of(error.message)
                .flatMap(
                        BillingClientImplPrivonor::createOrderMatchesCode);

        Logger.error("Failed to create an order on Privonor (sku=%s): %s%s",
                productDetails.getProductId(), error, detail.map(BillingClientImplPrivonor::createOrderWrapDetail).orElse(""));

        // Completes the order future as Left, naming the SKU and the store error.
        FutureUtils.completeAsLeft(
                result,
                Error.of("Failed to create order for an item (sku=%s): %s",
                                productDetails.getProductId(), error)
                        .toBillingResult());
    }

    static void createOrderCompleted(
            CompletableFuture result,
            CreateOrderResponse createOrderResponse,
            BillingFlowParams billingFlowParams,
            ConfigWithoutIntegration.Payments.Activity paymentsActivity,
            NonEmptyString sku) {
        // The order token becomes the AccessToken that later polls the invoice status. The flow
        // params' ids are kept for the purchase.
        FutureUtils.completeAsRight(
                result,
                new OrderInfo(
                        createOrderResponse.getOrderId(),
                        new AccessToken(createOrderResponse.getToken()),
                        sku,
                        billingFlowParams.developerPayload,
                        billingFlowParams.externalTransactionId,
                        billingFlowParams.obfuscatedAccountId,
                        billingFlowParams.obfuscatedProfileId,
                        paymentsActivity));
    }

    private static void createOrderNoSku(CompletableFuture result) {
        // Used when the product id is empty, even though the server created the order.
        FutureUtils.completeAsLeft(result, BillingResult.create(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE, "Product doesn't have a valid SKU specified"));
    }

    /**
     * The stop callback runs before the future completes. If the product ID does not form a
     * NonEmptyString, the future fails with code 4 even though the server already created the
     * order.
     */
    private static void createOrderSucceeded(
            ProductDetails productDetails,
            Consumer<StartStopWatch> stopCallback,
            StartStopWatch watch,
            CompletableFuture result,
            BillingFlowParams billingFlowParams,
            ConfigWithoutIntegration.Payments.Activity paymentsActivity,
            CreateOrderResponse createOrderResponse) {
        // Only the masked tail of the order's access token is logged.
        Logger.debug("Successfully created an order on Privonor (sku=%s order_id=%d access_token=%s)",
                productDetails.getProductId(), createOrderResponse.getOrderId(),
                maskToken(createOrderResponse.getToken()));

        // The watch is stopped before the order future completes, so its time excludes any later
        // work.
        if (stopCallback != null) {
            stopCallback.accept(watch);
        }

        // A usable product id completes the future with the order info; otherwise it fails with
        // ITEM_UNAVAILABLE.
        OptionalUtils.voidFold(
                NonEmptyString.of(productDetails.getProductId()),
                sku -> createOrderCompleted(
                        result,
                        createOrderResponse,
                        billingFlowParams,
                        paymentsActivity,
                        sku),
                () -> createOrderNoSku(result));
    }

    // ---- order request, catalogue paging and product matching, launch steps ----
    private static void buildOrderForProduct(final ProductDetails productDetails,
                                             final ConfigWithoutIntegration.Payments paymentsConfig,
                                             final Context context,
                                             final String cancellerId,
                                             final ConfigWithoutIntegration.Common pbillingConfig,
                                             final BillingFlowParams pbillingFlowParams,
                                             final ConfigWithoutIntegration.Payments.Activity activities,
                                             final PrivonorStoreManager storeManager,
                                             final CompletableFuture result,
                                             final Consumer<StartStopWatch> stopCallback,
                                             final StartStopWatch totalWatcher,
                                             final ThreadPool threadPool) {
        // Runs on a pool thread, started from createOrderAsync.
        Logger.debug("Started creating an order for a product (sku=%s)", productDetails.getProductId());

        // A configured redirect URL is used as given.
        final String redirectUrl = paymentsConfig.getRedirectUrl();

        final Uri.Builder urlBuilder = Uri.parse(redirectUrl != null
                ? redirectUrl
                : "app://xpayment." + context.getPackageName()).buildUpon();

        if (redirectUrl == null) {
            urlBuilder.appendQueryParameter("__xrn", cancellerId);
        }

        // This final URL goes into the payment project settings below.
        final String finalRedirectUrl = urlBuilder.build().toString();

        // The whole redirect URL is logged at debug level.
        Logger.debug("Payments redirect URL: " + finalRedirectUrl);

        // The locale override is tried first, and the device locale (when fallback to it is on) is
        // the fallback. When both are absent, currency, language and country are all sent as null.
        final Optional<LocaleInfo> locale = OptionalUtils.or(
                pbillingConfig.getLocaleOverride(),
                () -> createOrderFallbackCurrency(pbillingConfig));

        // The currency code is null when the locale has none.
        final String currencyCode = locale
                .flatMap(LocaleInfo::getCurrencyCode)
                .map(NonEmptyString::getString)
                .orElse(null);

        final String language = locale
                .map(BillingClientImplPrivonor::localeLanguage)
                .orElse(null);

        final String country = locale
                .map(BillingClientImplPrivonor::localeCountry)
                .orElse(null);

        // Only whether each value is present is logged; a present value shows as "***".
        Logger.debug(
                "PayStation settings:\n   -> CurrencyCode: %s\n   -> Language: %s",
                NonEmptyString.of(currencyCode).map(value -> "***").orElse("n/a"),
                NonEmptyString.of(language).map(value -> "***").orElse("n/a"));

        // Project settings are built from these shared defaults wherever the payments config
        // leaves a value unset.
        final UiProjectSetting projectSettingsDefVal = DefaultInstances.UiProjectSettings.INSTANCE;
        final com.privonor.android.store.entity.request.payment.MobileSettings mPrSettDefVal = DefaultInstances.MobileSettings.INSTANCE;
        final com.privonor.android.store.entity.request.payment.UiMobileProjectSettingHeader mPrSetHeaDefVal = DefaultInstances.UiMobileProjectSettingHeader.INSTANCE;
        final com.privonor.android.store.entity.request.payment.UiDesktopProjectSettingHeader dPrSetHeaDefVal = DefaultInstances.UiDesktopProjectSettingHeader.INSTANCE;

        final ConfigWithoutIntegration.Payments.Theme theme = paymentsConfig.getTheme();

        // Each optional value must be a non-empty string to count as present.
        final Optional<NonEmptyString> customUserIdOptional = NonEmptyString.of(paymentsConfig.getCustomUserId());
        final Optional<NonEmptyString> developerPayloadOptional = NonEmptyString.of(pbillingFlowParams.developerPayload);

        final Optional<NonEmptyString> obfuscatedAccountIdOptional = NonEmptyString.of(pbillingFlowParams.obfuscatedAccountId);
        final Optional<NonEmptyString> obfuscatedProfileIdOptional = NonEmptyString.of(pbillingFlowParams.obfuscatedProfileId);

        final Optional<Integer> paymentMethodId = Optional.ofNullable(pbillingFlowParams.paymentMethodId);
        final Optional<NonEmptyString> externalTransactionId = NonEmptyString.of(pbillingFlowParams.externalTransactionId);

        // A tracking id that is missing, empty or fails TrackingId.isValid is left out of both the
        // custom parameters and the payment options.
        final Optional<TrackingId> trackingIdOptional = NonEmptyString.of(pbillingFlowParams.trackingId)
                .map(id -> new TrackingId(id.getString()))
                .filter(TrackingId::isValid);

        // Custom parameters are sent only when at least one value is present.
        final boolean hasCustomParameters = customUserIdOptional.isPresent() ||
                developerPayloadOptional.isPresent() ||
                obfuscatedAccountIdOptional.isPresent() ||
                obfuscatedProfileIdOptional.isPresent() ||
                externalTransactionId.isPresent() ||
                trackingIdOptional.isPresent();

        // Builds the custom parameters only when the flag is set; otherwise the Optional is empty.
        final Optional<CustomParameters> customParametersOptional =
                OptionalUtils.of(hasCustomParameters, () -> {
                    return createOrderBuildParams(
                            customUserIdOptional,
                            developerPayloadOptional,
                            obfuscatedAccountIdOptional,
                            obfuscatedProfileIdOptional,
                            externalTransactionId,
                            trackingIdOptional);
                });

        // The mobile mode always comes from the defaults.
        final String mobileMode = mPrSettDefVal.getMode();

        // A configured CloseButton shows the close button only when it is visible (Show).
        // Without a configured value, the default header decides.
        final boolean showCloseButton = OptionalUtils.fold(
                Optional.ofNullable(paymentsConfig.getCloseButton()),
                ConfigWithoutIntegration.Payments.CloseButton::isVisible,
                () -> mPrSetHeaDefVal.isShowCloseButton());

        // The close-button icon always comes from the default mobile header.
        final com.privonor.android.store.entity.request.payment.UiMobileProjectSettingHeader mobileHeader =
                new com.privonor.android.store.entity.request.payment.UiMobileProjectSettingHeader(
                        showCloseButton,
                        mPrSetHeaDefVal.getCloseButtonIcon());

        // The footer always comes from the default mobile settings.
        final com.privonor.android.store.entity.request.payment.MobileSettings mobileSettings =
                new com.privonor.android.store.entity.request.payment.MobileSettings(
                        mobileMode,
                        mobileHeader,
                        mPrSettDefVal.getFooter());

        // Desktop settings are built only when isShowLogoEnabled is set. Otherwise the project
        // default desktop is used.
        final Optional<DesktopSettings> desktopSettingsOptional = Optional.ofNullable(paymentsConfig.isShowLogoEnabled())
                .map(showLogo -> createOrderDesktopSettings(dPrSetHeaDefVal, showLogo));

        // The size name is lowercased with Locale.ROOT, so the result does not depend on the
        // device locale. A Turkish locale, for example, would change how "I" is lowercased.
        final String uiSize = Optional.ofNullable(theme.getSize())
                .map(size -> ConfigWithoutIntegration.Payments.Theme.sizeToString(size).toLowerCase(Locale.ROOT))
                .orElseGet(projectSettingsDefVal::getSize);

        // The style id is lowercased the same way; without a style, the default theme is used.
        final String uiTheme = Optional.ofNullable(theme.getStyle())
                .map(style -> style.getId().toLowerCase(Locale.ROOT))
                .orElse(projectSettingsDefVal.getTheme());

        // Version, licence URL, mode, user account and quick payment button always come from the
        // defaults.
        final UiProjectSetting uiProjectSetting = new UiProjectSetting(
                uiSize,
                uiTheme,
                projectSettingsDefVal.getVersion(),
                desktopSettingsOptional.orElseGet(projectSettingsDefVal::getDesktop),
                mobileSettings,
                projectSettingsDefVal.getLicenseUrl(),
                projectSettingsDefVal.getMode(),
                projectSettingsDefVal.getUserAccount(),
                projectSettingsDefVal.getGpQuickPaymentButton());

        // An unset redirect condition and an unset timeout both fall back to 3. The third field is
        // always "any", and a missing button text stays null.
        final SettingsRedirectPolicy redirectPolicy = new SettingsRedirectPolicy(
                ConfigWithoutIntegration.Payments.redirectConditionToString(Optional
                        .ofNullable(paymentsConfig.getRedirectCondition())
                        .orElse(3)),
                Optional
                        .ofNullable(paymentsConfig.getRedirectTimeoutSecs())
                        .orElse(3),
                "any",
                Optional
                        .ofNullable(paymentsConfig.getRedirectButtonText())
                        .orElse(null));

        // The external transaction token goes both into the SDK token settings and into the order
        // request.
        final Optional<String> externalTransactionTokenOptional =
                Optional.ofNullable(pbillingFlowParams.externalTransactionToken);

        // Each of the four Activity variants (system browser, web view, custom tabs, trusted web
        // activity) selects its own browser type, in the order the fold lists them.
        final BrowserType browserType = activities.fold(
                BillingClientImplPrivonor::createOrderBrowserExternal,
                BillingClientImplPrivonor::createOrderBrowserWebView,
                BillingClientImplPrivonor::createOrderBrowserCustomTabs,
                BillingClientImplPrivonor::createOrderBrowserTrustedWeb);

        // Pairs the optional external transaction token with the chosen browser type.
        final SDKTokenSettings sdkTokenSettings = new SDKTokenSettings(
                externalTransactionTokenOptional.orElse(null),
                browserType);

        // Logs the browser type and the activity it was chosen from.
        Logger.debug("BrowserType: %s (activity=%s)", browserType, activities);

        // The buy-button solution is sent only when enabled; otherwise that field is null.
        final PaymentProjectSettings projectSettings = new PaymentProjectSettings(
                uiProjectSetting,
                paymentMethodId.orElse(null),
                finalRedirectUrl,
                redirectPolicy,
                pbillingFlowParams.externalTransactionId,
                paymentsConfig.isBuyButtonSolutionEnabled() ? Solution.BuyButton.INSTANCE : null,
                sdkTokenSettings,
                paymentsConfig.isEmailCollectionConsentOptInEnabled());

        // The install source is detected from the context and may be null.
        final InstallSource installSource = InstallSource.detect(context);

        // A null install source is logged as "n/a".
        Logger.debug("InstallSource: " + Optional.ofNullable(installSource)
                .map(source -> source.getValue())
                .orElse("n/a"));

        // Sandbox mode comes from the common config.
        final PaymentOptions paymentOptions = new PaymentOptions(
                currencyCode,
                language,
                country,
                pbillingConfig.isSandboxEnabled(),
                projectSettings,
                hasCustomParameters ? customParametersOptional.orElse(null) : null,
                trackingIdOptional.orElse(null),
                installSource);

        // The quantity is always 1. On failure the result completes as Left with this product's
        // error (createOrderFailed). On success createOrderSucceeded stops the order watch before
        // the result completes; both callbacks run on the pool executor.
        FutureUtils.voidFold(storeManager.createOrderBySkuAsync(
                productDetails.getProductId(),
                paymentOptions,
                1L,
                externalTransactionTokenOptional.orElse(null)),
                error -> createOrderFailed(productDetails, result, error),
                orderResponse -> createOrderSucceeded(productDetails, stopCallback, totalWatcher, result,
                        pbillingFlowParams, activities, orderResponse),
                threadPool.getExecutorService());
    }

    private static String formatPriceKey(final Price price, final BigDecimal amount) {
        // Formats the amount, a semicolon and the currency id. For example, 9.99 and USD give
        // "9.99;USD".
        return String.format("%s;%s", amount, price.getCurrencyId());
    }

    private static Optional<String> priceAmountOptional(final Price price) {
        // Empty when the price has no decimal amount.
        return Optional.ofNullable(price.getAmountDecimal())
                .map(amount -> formatPriceKey(price, amount));
    }

    private static String describeFetchedItem(final FetchedVirtualItem item) {
        // Builds one indented debug line per fetched item. Fields the item lacks show as "n/a".
        return "    -> sku=" + item.getVirtualItem().getSku()
                + "|type=" + item.getVirtualItem().getType()
                + "|price=" + Optional.ofNullable(item.getVirtualItem().getPrice())
                        .flatMap(BillingClientImplPrivonor::priceAmountOptional)
                        .orElse("n/a")
                + "|locale=" + item.getLocale().map(Locale::toLanguageTag).orElse("n/a");
    }

    static boolean matchesProduct(final QueryProductDetailsParams.Product product,
                                          final FetchedVirtualItem item) {
        // Matching is by exact SKU string.
        return TextUtils.equals(item.getVirtualItem().getSku(), product.getProductId());
    }

    private static List<ProductDetails> appendProductDetails(final List<ProductDetails> list,
                                                             final ProductDetails details) {
        // Appends the details with ListUtils.append and returns the resulting list.
        return ListUtils.append(list, details);
    }

    private static Either<BillingResult, List<ProductDetails>> appendFetchedItem(final List<ProductDetails> list,
                                                                                 final FetchedVirtualItem item) {
        // A conversion error replaces the whole accumulated list with that Left.
        return ProductDetails.fromFetchedVirtualItem(item)
                .mapRight(details -> appendProductDetails(list, details));
    }

    // Unavailable products are only logged when they may be skipped; otherwise the whole query fails
    private static Either<BillingResult, List<ProductDetails>> handleMissingProduct(
            final QueryProductDetailsParams.Product product,
            final boolean skipUnavailable,
            final List<ProductDetails> list) {
        // The same message is used for the warning and for the failure.
        final String message = StringUtils.format("Requested product (sku=%s) not available", product.getProductId());
        // With skipping on, the product is only logged, and the list so far is kept.
        if (skipUnavailable) {
            Logger.warn(message);
            return Either.right(list);
        }
        // With skipping off, one missing product fails the whole query with ITEM_UNAVAILABLE.
        return Either.left(Error.of(message).toBillingResult(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE));
    }

    private static Either<BillingResult, List<ProductDetails>> findProduct(
            final List<FetchedVirtualItem> fetchedItems,
            final QueryProductDetailsParams.Product product,
            final boolean skipUnavailable,
            final List<ProductDetails> accumulated) {
        // findFirst on this ordered parallel stream keeps encounter order, so with duplicate SKUs
        // the earliest fetched item wins.
        return fetchedItems.parallelStream()
                .filter(item -> matchesProduct(product, item))
                .findFirst()
                .map(item -> appendFetchedItem(accumulated, item))
                .orElseGet(() -> handleMissingProduct(product, skipUnavailable, accumulated));
    }

    private static Either<BillingResult, List<ProductDetails>> accumulateProduct(
            final List<FetchedVirtualItem> fetchedItems,
            final boolean skipUnavailable,
            final Either<BillingResult, List<ProductDetails>> either,
            final QueryProductDetailsParams.Product product) {
        // Once a Left appears, the remaining products are not looked up.
        return either.flatMapRight(accumulated -> findProduct(fetchedItems, product, skipUnavailable, accumulated));
    }

    private static List<ProductDetails> concatLists(final List<ProductDetails> list, final List<ProductDetails> other) {
        // Concatenates the two lists with ListUtils.concat, the first list first.
        return ListUtils.concat(list, other);
    }

    private static Either<BillingResult, List<ProductDetails>> concatWith(
            final Either<BillingResult, List<ProductDetails>> either,
            final List<ProductDetails> list) {
        // The given list goes first, ahead of the list held in the Either.
        return either.mapRight(other -> concatLists(list, other));
    }

    private static Either<BillingResult, List<ProductDetails>> combineResults(
            final Either<BillingResult, List<ProductDetails>> either,
            final Either<BillingResult, List<ProductDetails>> other) {
        // Keeps the first Left it finds and otherwise concatenates in order, which lets the
        // parallel reduce keep the requested order.
        return either.flatMapRight(list -> concatWith(other, list));
    }

    private static Either<BillingResult, List<ProductDetails>> requireNonEmpty(
            final QueryProductDetailsParams params,
            final List<ProductDetails> list) {
        // When every requested product was skipped, the query still fails, with ITEM_UNAVAILABLE
        // and the requested ids joined.
        if (list.isEmpty()) {
            return Either.left(Error.of("No requested products could be fetched [%s]",
                    ListUtils.reduceToString(params.getProductList(), QueryProductDetailsParams.Product::getProductId))
                    .toBillingResult(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE));
        }
        return Either.right(list);
    }

    private static Either<BillingResult, List<ProductDetails>> toProductDetailsList(
            final QueryProductDetailsParams params,
            final boolean skipUnavailable,
            final Consumer<StartStopWatch> stopCallback,
            final StartStopWatch watch,
            final List<FetchedVirtualItem> fetchedItems) {
        // The item listing is built only when debug logging is allowed.
        if (Logger.isAllowed(LogLevel.DEBUG)) {
            Logger.debug("Fetched %d virtual item(s): [\n%s\n]", fetchedItems.size(),
                    ListUtils.reduceToString(fetchedItems, BillingClientImplPrivonor::describeFetchedItem, "\n"));
        }
        // The reduce starts from an empty Right, and combineResults joins parallel chunks in
        // order. For requested [a, b, c] with b not fetched, skipping gives Right[a, c]; without
        // skipping the result is Left ITEM_UNAVAILABLE for b.
        final Either<BillingResult, List<ProductDetails>> either = params.getProductList().parallelStream()
                .reduce(Either.<BillingResult, List<ProductDetails>>right(Collections.emptyList()),
                        (accumulated, product) -> accumulateProduct(fetchedItems, skipUnavailable, accumulated, product),
                        BillingClientImplPrivonor::combineResults)
                .flatMapRight(products -> requireNonEmpty(params, products));
        // The stop callback runs after matching, whether or not matching succeeded.
        if (stopCallback != null) {
            stopCallback.accept(watch);
        }
        return either;
    }

    private static Either<BillingResult, List<ProductDetails>> mapFetchedItems(
            final QueryProductDetailsParams params,
            final boolean skipUnavailable,
            final Consumer<StartStopWatch> stopCallback,
            final StartStopWatch watch,
            final Either<BillingResult, List<FetchedVirtualItem>> either) {
        // Matching runs only on a successful fetch.
        return either.flatMapRight(fetchedItems -> toProductDetailsList(params, skipUnavailable, stopCallback, watch, fetchedItems));
    }

    private static String localeLanguage(final LocaleInfo info) {
        // For a Locale such as en_US this is "en".
        return info.getLocale().getLanguage();
    }

    private static String localeCountry(final LocaleInfo info) {
        // For a Locale such as en_US this is "US".
        return info.getLocale().getCountry();
    }

    private static PagedFetcher.FetchResult finishOnError(final Error error) {
        // The page error is logged, and the fetch ends as finished with no items from this page.
        Logger.errorD(error);
        return PagedFetcher.FetchResult.forFinished();
    }

    private static Optional<Locale> toJavaLocale(final Optional<LocaleInfo> localeInfo) {
        // An empty Optional stays empty.
        return localeInfo.map(LocaleInfo::getLocale);
    }

    private static FetchedVirtualItem toFetchedVirtualItem(final VirtualItemsResponse response,
                                                           final Optional<LocaleInfo> localeInfo,
                                                           final VirtualItemsResponse.Item item) {
        // The store's geo locale wins over the requested one
        return new FetchedVirtualItem(item,
                OptionalUtils.or(Optional.ofNullable(response.getGeoLocale()), () -> toJavaLocale(localeInfo))
                        .orElse(null));
    }

    private static PagedFetcher.FetchResult toFetchResult(final Optional<LocaleInfo> localeInfo,
                                                          final VirtualItemsResponse response) {
        // Each item of this page gets the same locale: the response's geo locale, else the
        // requested one.
        final List<FetchedVirtualItem> list = response.getItems()
                .stream()
                .map(item -> toFetchedVirtualItem(response, localeInfo, item))
                .collect(Collectors.toList());
        // While the store reports more items, the fetcher asks for the next page.
        if (response.getHasMore()) {
            return PagedFetcher.FetchResult.forContinue(list);
        }
        return PagedFetcher.FetchResult.forFinished(list);
    }

    private static CompletableFuture fetchVirtualItemsPage(final BiFunction<Integer, Integer, Boolean> shouldStop,
                                                           final PrivonorStoreManager storeManager,
                                                           final String locale,
                                                           final String country,
                                                           final boolean loadPrices,
                                                           final boolean showInactiveItems,
                                                           final Optional<LocaleInfo> localeInfo,
                                                           final ThreadPool threadPool,
                                                           final int offset,
                                                           final int limit) {
        // Checked before every page, so a client that stops being authenticated ends the fetch
        // without another request.
        if (shouldStop.apply(offset, limit)) {
            return CompletableFuture.completedFuture(PagedFetcher.FetchResult.forFinished());
        }
        // The language is sent as the locale, and the fourth argument is always null.
        return FutureUtils.fold(
                storeManager.queryVirtualItemsAsync(limit, offset, locale, null, country, Boolean.valueOf(loadPrices), showInactiveItems),
                BillingClientImplPrivonor::finishOnError,
                response -> toFetchResult(localeInfo, response),
                threadPool.getExecutorService());
    }

    private static BillingResult noProductsResult() {
        // The ITEM_UNAVAILABLE result used when the fetch yields nothing.
        return BillingResult.create(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE, "No products available");
    }

    private static Either finishFetch(final Consumer<StartStopWatch> stopCallback,
                                      final StartStopWatch watch,
                                      final Optional fetchedItems) {
        // Runs even when the fetch yielded nothing.
        if (stopCallback != null) {
            stopCallback.accept(watch);
        }
        // An empty Optional gives Left ITEM_UNAVAILABLE, and a present value gives Right.
        return Either.ofOptional(fetchedItems, BillingClientImplPrivonor::noProductsResult);
    }

    private static void logAuthenticationTokenMessage(final String message) {
        Logger.verbose(message);
    }

    private static void stopAuthenticationTokenWatch(final StartStopWatch watch) {
        // Logs how long getAuthenticationToken took to authenticate.
        watch.stop("[GetAuthenticationToken] Authenticated", BillingClientImplPrivonor::logAuthenticationTokenMessage);
    }

    private static void notifyAuthenticationTokenError(final IAuthenticationTokenCallback callback,
                                                       final BillingResult result) {
        // The callback receives the failure with a null token.
        callback.onAuthenticationTokenReceived(result, null);
    }

    private static void notifyAuthenticationToken(final IAuthenticationTokenCallback callback,
                                                  final AuthPayload payload) {
        // The callback receives OK and the auth token from the payload.
        callback.onAuthenticationTokenReceived(BillingResultHelper.OK, payload.authenticatorWithToken.authToken);
    }

    private static void deliverAuthenticationToken(final Either<BillingResult, AuthPayload> either,
                                                   final IAuthenticationTokenCallback callback) {
        // A Left gives (result, null), and a Right gives (OK, token).
        either.voidFold(
                result -> notifyAuthenticationTokenError(callback, result),
                payload -> notifyAuthenticationToken(callback, payload));
    }

    static void scheduleAuthenticationTokenDelivery(BillingClientImplPrivonor client, IAuthenticationTokenCallback callback,
            Either either) {
        // Posts the result to the main thread, where it is delivered to the callback.
        client.scheduleAuthenticationTokenDelivery(callback, either);
    }

    private void scheduleAuthenticationTokenDelivery(final IAuthenticationTokenCallback callback,
                                                     final Either<BillingResult, AuthPayload> either) {
        // Posted to the main thread, whatever thread the auth future completed on.
        scheduleOnMainThread(() -> deliverAuthenticationToken(either, callback));
    }

    private static void notifyBillingConfigNotSupported(final BillingConfigResponseListener listener) {
        // Always NOT_SUPPORTED with a null config.
        listener.onBillingConfigResponse(BillingResultHelper.NOT_SUPPORTED, null);
    }

    private static Error tokenFlowCancelledError(final String token) {
        // The message includes the payment token as given.
        return Error.of("Payment flow using token has been cancelled (token=%s)", token);
    }

    private static AsyncRetryScheduler.Canceller bindTokenFlowCanceller(final BillingFlowCanceller canceller,
                                                                        final BillingFlowCanceller previousCanceller) {
        // Returns a new scheduler canceller; cancelling the caller's BillingFlowCanceller fires
        // its callback and cancels it.
        final AsyncRetryScheduler.Canceller retryCanceller = new AsyncRetryScheduler.Canceller();
        canceller.setCallback(() -> retryCanceller.cancel());
        return retryCanceller;
    }

    private static void logLaunchTotalMessage(final String message) {
        Logger.verbose(message);
    }

    private void notifyCancelledPurchase(
            Supplier<Error> errorSupplier,
            ConfigWithoutIntegration.Payments.EventListeners paymentsListeners,
            BillingResult billingResult) {
        // Only the USER_CANCELED constant itself, compared by reference, is rewritten with the
        // supplier's error message; its response code is kept.
        final BillingResult finalResult = billingResult == BillingResultHelper.USER_CANCELED
                ? errorSupplier.get().toBillingResult(billingResult.getResponseCode())
                : billingResult;

        // Failures always reach onPurchasesUpdated with a null list.
        getListener().onPurchasesUpdated(finalResult, null);

        // The cancelled listener fires only for USER_CANCELED, and only after onPurchasesUpdated
        // has been called.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED
                && paymentsListeners != null
                && paymentsListeners.getCancelledListener() != null) {
            paymentsListeners.getCancelledListener().onCancelled();
        }
    }

    private void notifyCompletedPurchases(ConfigWithoutIntegration.Payments.EventListeners paymentsListeners, Pair<Server.OrderStatusInfo.Invoice, List<Purchase>> orderStatus) {
        // The purchases built for the order's invoice.
        final List<Purchase> purchases = orderStatus.second;

        // An empty list is only logged, so onPurchasesUpdated is not called with an empty success.
        if (!purchases.isEmpty()) {
            getListener().onPurchasesUpdated(BillingResultHelper.OK, purchases);
        } else {
            Logger.info(
                    "[LaunchBillingFlow] Payment was successful, the result came without a valid order ID and will likely be handled on the developer's backend (invoice_id=%d)",
                    orderStatus.first.getInvoiceId());
        }

        // The completed listener fires after any purchases have been delivered, and also when the
        // list was empty.
        if (paymentsListeners != null && paymentsListeners.getCompletedListener() != null) {
            paymentsListeners.getCompletedListener().onCompleted();
        }
    }

    private void handleFlowEither(
            Either<BillingResult, Pair<Server.OrderStatusInfo.Invoice, List<Purchase>>> orderResult,
            Supplier<Error> errorSupplier,
            ConfigWithoutIntegration.Payments.EventListeners paymentsListeners) {
        // A Left is a failure or a cancellation, and a Right pairs the invoice with its purchases.
        orderResult.voidFold(
                billingResult -> notifyCancelledPurchase(errorSupplier, paymentsListeners, billingResult),
                orderStatus -> notifyCompletedPurchases(paymentsListeners, orderStatus));
    }

    private void handleFlowWhenOpen(
            Either<BillingResult, Pair<Server.OrderStatusInfo.Invoice, List<Purchase>>> orderResult,
            Supplier<Error> errorSupplier,
            ConfigWithoutIntegration.Payments.EventListeners paymentsListeners) {
        // Dropped once the client is Closed.
        getBillingConnectionStateInternal().ifNotClosed(() -> handleFlowEither(orderResult, errorSupplier, paymentsListeners));
    }

    private void handleFlowResult(
            StartStopWatch totalWatcher,
            Supplier<Error> errorSupplier,
            ConfigWithoutIntegration.Payments.EventListeners paymentsListeners,
            Either<BillingResult, Pair<Server.OrderStatusInfo.Invoice, List<Purchase>>> orderResult) {
        // The total watch measures the token flow from launch to its final result.
        if (totalWatcher != null) {
            totalWatcher.stop("[LaunchBillingFlow] Total", BillingClientImplPrivonor::logLaunchTotalMessage);
        }

        // Listeners run on the main thread.
        scheduleOnMainThread(() -> handleFlowWhenOpen(orderResult, errorSupplier, paymentsListeners));
    }

    private void handleAuthenticatedFlow(
            Either<BillingResult, AuthPayload> authEither,
            Activity activity,
            boolean runInBackground,
            BillingFlowTokenParams billingFlowTokenParams,
            ConfigWithoutIntegration.Payments paymentsConfig,
            ConfigWithoutIntegration.Payments.EventListeners paymentsListeners,
            String cancellerId,
            ConfigWithoutIntegration.Common billingConfig,
            AsyncRetryScheduler.Canceller canceller,
            StartStopWatch orderFormingWatcher,
            Supplier<Error> errorSupplier) {
        // The future is completed either at once with an auth failure or by warmUpAndLaunch.
        final CompletableFuture<Either<BillingResult, Pair<Server.OrderStatusInfo.Invoice, List<Purchase>>>> future =
                new CompletableFuture<>();
        // A failed authentication skips the launch and completes the future with that failure.
        authEither.voidFold(
                errorResult -> future.complete(Either.left(errorResult)),
                authResult -> warmUpAndLaunch(
                        activity,
                        runInBackground,
                        billingFlowTokenParams,
                        paymentsConfig,
                        paymentsListeners,
                        cancellerId,
                        future,
                        billingConfig,
                        canceller,
                        authResult));

        // Whatever the outcome, the result reaches handleFlowResult on the pool.
        FutureUtils.ifCompleted(
                future,
                orderResult -> handleFlowResult(orderFormingWatcher, errorSupplier, paymentsListeners, orderResult),
                threadPool.getExecutorService());
    }

    private void scheduleAuthenticatedFlow(
            Activity activity,
            boolean runInBackground,
            BillingFlowTokenParams billingFlowTokenParams,
            ConfigWithoutIntegration.Payments paymentsConfig,
            ConfigWithoutIntegration.Payments.EventListeners paymentsListeners,
            String cancellerId,
            ConfigWithoutIntegration.Common billingConfig,
            AsyncRetryScheduler.Canceller canceller,
            StartStopWatch orderFormingWatcher,
            Supplier<Error> errorSupplier,
            Either<BillingResult, AuthPayload> authEither) {
        // The launch must start on the main thread because it opens an activity.
        scheduleOnMainThread(() -> handleAuthenticatedFlow(
                authEither,
                activity,
                runInBackground,
                billingFlowTokenParams,
                paymentsConfig,
                paymentsListeners,
                cancellerId,
                billingConfig,
                canceller,
                orderFormingWatcher,
                errorSupplier));
    }

    private static Error productFlowCancelledError(final ProductDetails details) {
        // Includes the product id in the message.
        return Error.of("Payment flow has been cancelled (sku=%s)", details.getProductId());
    }

    private static AsyncRetryScheduler.Canceller bindProductFlowCanceller(final BillingFlowCanceller canceller,
                                                                          final BillingFlowCanceller previousCanceller) {
        // Returns a new scheduler canceller that the caller's canceller cancels through its
        // callback.
        final AsyncRetryScheduler.Canceller retryCanceller = new AsyncRetryScheduler.Canceller();
        canceller.setCallback(() -> retryCanceller.cancel());
        return retryCanceller;
    }

    private static void logTokenFlowMessage(final String message) {
        Logger.verbose(message);
    }

    private static void logLaunchAuthMessage(final String message) {
        Logger.verbose(message);
    }

    private static void stopLaunchAuthWatch(final StartStopWatch watch) {
        // Shared label for both launch flows.
        watch.stop("[LaunchBillingFlow] Authenticated", BillingClientImplPrivonor::logLaunchAuthMessage);
    }

    private static void logLaunchOrderMessage(final String message) {
        Logger.verbose(message);
    }

    private static void stopLaunchOrderWatch(final StartStopWatch watch) {
        // Stops the watch with the label "[LaunchBillingFlow] Formed an order".
        watch.stop("[LaunchBillingFlow] Formed an order", BillingClientImplPrivonor::logLaunchOrderMessage);
    }

    private CompletableFuture createOrderFromAuth(
            BillingFlowParams billingFlowParams,
            List<BillingFlowParams.ProductDetailsParams> details,
            AuthPayload authPayload,
            ConfigWithoutIntegration.Common billingConfig,
            ConfigWithoutIntegration.Payments paymentsConfig,
            ConfigWithoutIntegration.Payments.Activity activities,
            BillingConnectionStatePrivonor.IAuthenticated authenticated,
            String cancellerId,
            StartStopWatch orderFormingWatcher) {
        // Only the first ProductDetailsParams is used; launchBillingFlow accepts exactly one.
        return createOrderAsync(
                billingFlowParams,
                details.get(0),
                getContext(),
                authPayload.authenticatorWithToken,
                billingConfig,
                paymentsConfig,
                activities,
                authenticated.getStoreManager(),
                threadPool,
                cancellerId,
                orderFormingWatcher != null
                        ? (Consumer<StartStopWatch>) BillingClientImplPrivonor::stopLaunchOrderWatch
                        : null);
    }

    private static void logBillingError(BillingResult error) {
        // Logs the error at error level.
        Logger.errorD(error.toString());
    }

    // ---- launch through ProxyActivity, product details requests ----
    private CompletableFuture createOrderWithRetry(
            Activity activity,
            ConfigWithoutIntegration.Payments payments,
            BillingFlowParams params,
            List productsList,
            ConfigWithoutIntegration.Common configCommon,
            String payToken,
            StartStopWatch watch,
            AsyncRetryScheduler.Canceller awaitLogInRefreshTokenCanceller,
            AuthPayload authenticationPayload) {
        // Checked on each retry attempt, so an attempt made after the client closes fails with a
        // wrong-state result.
        final IBillingConnectionStatePrivonor state = getBillingConnectionStateInternal();
        if (state instanceof BillingConnectionStatePrivonor.IAuthenticated) {
            final BillingConnectionStatePrivonor.IAuthenticated authenticated = (BillingConnectionStatePrivonor.IAuthenticated) state;
            // The Activity config is adjusted to the host activity once, before the retries start.
            final ConfigWithoutIntegration.Payments.Activity optimalActivity =
                    ActivityUtils.adjustForOptimalActivity(activity, payments.getActivity());
            // Each attempt builds and sends a new order request. The create-order override applies
            // when configured, and the caller's canceller can stop the retries.
            return FutureUtils.runWithRetry(
                    () -> createOrderFromAuth(params, productsList, authenticationPayload, configCommon,
                            payments, optimalActivity, authenticated, payToken, watch),
                    AsyncRetryScheduler.RetryPolicy.fromRetryPolicies(configCommon.getRetryPolicies(),
                            RetryPolicies::getCreateOrderRetryProfileOverride, RetryProfile::getDefault),
                    awaitLogInRefreshTokenCanceller,
                    threadPool.getExecutorService());
        }

        // Any state that is not IAuthenticated, including Closed, ends the launch here.
        final BillingResult result = BillingResult.forWrongState(
                "LaunchBillingFlow",
                BillingConnectionStatePrivonor.IAuthenticated.getStaticName(),
                state);
        // The failure is logged only while the client is open; the returned future carries the
        // same result to the listener either way.
        state.ifNotClosed(() -> logBillingError(result));
        return FutureUtils.completedAsLeft(result);
    }

    private static void completeOrderFutureAsLeft(CompletableFuture future, BillingResult result) {
        // Completes the future as Left with the result.
        FutureUtils.completeAsLeft(future, result);
    }

    private static Optional orderLoadedListenerOptional(
            ConfigWithoutIntegration.Payments.EventListeners eventListeners) {
        // Empty when the listeners carry no loaded listener.
        return Optional.ofNullable(eventListeners.getLoadedListener());
    }

    private void onOrderLoadedNavigationEvent(
            ConfigWithoutIntegration.Payments.EventListeners.ILoadedListener loadedListener,
            NavigationEvent event) {
        // Any other navigation event is ignored.
        if (!(event instanceof NavigationEvent.LoadingFinished)
                && !(event instanceof NavigationEvent.LoadingFailed)
                && !(event instanceof NavigationEvent.LoadingAborted)) {
            return;
        }
        // onLoaded runs on the main thread.
        scheduleOnMainThread(loadedListener::onLoaded);
    }

    private static void stopLaunchAuthenticatedWatch(StartStopWatch watch) {
        // Logs how long the launch took to authenticate.
        watch.stop("[LaunchBillingFlow] Authenticated", str -> Logger.verbose(str));
    }

    private NavigationEventManager.IEventListener orderLoadedNavigationListener(
            ConfigWithoutIntegration.Payments.EventListeners.ILoadedListener loadedListener) {
        // Each call wraps the same loaded listener in a new navigation listener object.
        return event -> onOrderLoadedNavigationEvent(loadedListener, event);
    }

    private void onOrderInfoCreated(
            @Nullable final ConfigWithoutIntegration.Payments.EventListeners eventListeners,
            String payToken,
            Activity activity,
            boolean useSandbox,
            @NonNull final ConfigWithoutIntegration.Payments payments,
            @NonNull final ConfigWithoutIntegration.Common configCommon,
            @NonNull final CompletableFuture future,
            @NonNull final AsyncRetryScheduler.Canceller awaitLogInRefreshTokenCanceller,
            OrderInfo orderInfo) {
        // Logs the created order's SKU and order id.
        Logger.debug("Created an order for a product (sku=%s order_id=%d)",
                orderInfo.skuNe, orderInfo.orderId);

        final IBillingConnectionStatePrivonor connectionState = getBillingConnectionStateInternal();
        // The client may have closed or been reset while the order was created.
        if (!connectionState.isAuthenticated()) {
            FutureUtils.completeAsLeft(future,
                    BillingResult.forWrongState(
                            "LaunchBillingFlow",
                            BillingConnectionStatePrivonor.IAuthenticated.getStaticName(),
                            connectionState));
            return;
        }

        PrivonorPurchaseManager purchaseManager = ((BillingConnectionStatePrivonor.IAuthenticated) this.connectionState).getPurchaseManager();
        // Built only when the event listeners carry a loaded listener.
        final Optional navigationListenerOptional =
                Optional.ofNullable(eventListeners)
                        .flatMap(listeners -> orderLoadedListenerOptional(listeners))
                        .map(loadedListener -> orderLoadedNavigationListener((ConfigWithoutIntegration.Payments.EventListeners.ILoadedListener) loadedListener));

        try {
            // The flow id is registered as TAGGED before the proxy activity opens.
            PaymentFlowRegistry.registerPayment(payToken, PaymentFlowRegistry.NonceType.TAGGED);

            // The listener object receives the order, the sandbox flag, the purchase manager, the
            // future and the canceller.
            ProxyActivity.open(activity, new BillingClientImplPrivonor$2(this, orderInfo, navigationListenerOptional,
                    useSandbox, payments, eventListeners, payToken, configCommon, purchaseManager, future,
                    awaitLogInRefreshTokenCanceller));
        } catch (Exception ex) {
            // When opening fails, the registration is undone and any navigation listener is
            // removed before the future fails with ERROR.
            PaymentFlowRegistry.unregisterPayment(payToken);

            Logger.errorD("Failed to start a proxy activity for payment flow: ", ex);
            navigationListenerOptional.ifPresent(listener -> NavigationEventManager.removeListener((NavigationEventManager.IEventListener) listener));
            FutureUtils.completeAsLeft(future, BillingResult.create(
                    BillingClient.BillingResponseCode.ERROR,
                    "Failed to start payment flow",
                    ex));
        }
    }

    private static void logLaunchTotalTiming(String message) {
        // Logs how long the whole launch took.
        Logger.verbose(message);
    }

    private void onPurchaseFailed(
            Supplier networkErrorSupplier,
            ConfigWithoutIntegration.Payments.EventListeners eventListeners,
            BillingResult result) {
        // A user cancellation is reported with the error taken from the supplier
        final BillingResult reportedResult = result == BillingResultHelper.USER_CANCELED
                ? ((Error) networkErrorSupplier.get()).toBillingResult(result.getResponseCode())
                : result;
        // Failures reach onPurchasesUpdated with a null list.
        getListener().onPurchasesUpdated(reportedResult, null);
        // The cancelled listener fires only for USER_CANCELED and only after onPurchasesUpdated
        // has been called.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED && eventListeners != null && eventListeners.getCancelledListener() != null) {
            eventListeners.getCancelledListener().onCancelled();
        }
    }

    private void onPurchaseCompleted(ConfigWithoutIntegration.Payments.EventListeners eventListeners,
            List purchases) {
        // Delivers the purchases with OK, then fires the completed listener when one is set.
        getListener().onPurchasesUpdated(BillingResultHelper.OK, purchases);
        if (eventListeners != null && eventListeners.getCompletedListener() != null) {
            eventListeners.getCompletedListener().onCompleted();
        }
    }

    private void consumeIfPresent(ConfigWithoutIntegration.Payments.EventListeners eventListeners,
            Optional optional) {
        // Does nothing for an empty Optional.
        optional.ifPresent(new EventListenersConsumer(this, eventListeners, 1));
    }

    private void dispatchPurchaseResult(Either either, Supplier networkErrorSupplier,
            ConfigWithoutIntegration.Payments.EventListeners eventListeners) {
        // A Left reaches onPurchaseFailed and a Right list reaches onPurchaseCompleted.
        either.voidFold(
                result -> onPurchaseFailed(networkErrorSupplier, eventListeners, (BillingResult) result),
                purchases -> onPurchaseCompleted(eventListeners, (List) purchases));
    }

    private void dispatchPurchaseResultIfNotClosed(Either either, Supplier networkErrorSupplier,
            ConfigWithoutIntegration.Payments.EventListeners eventListeners) {
        // Dropped once the client is Closed.
        getBillingConnectionStateInternal()
                .ifNotClosed(() -> dispatchPurchaseResult(either, networkErrorSupplier, eventListeners));
    }

    private void stopAndScheduleEither(
            @Nullable StartStopWatch watch,
            @NonNull final Supplier networkErrorSupplier,
            @Nullable final ConfigWithoutIntegration.Payments.EventListeners eventListeners,
            @NonNull final Either either) {
        // Only debug runs have a watch.
        if (watch != null) {
            watch.stop("[LaunchBillingFlow] Total", BillingClientImplPrivonor::logLaunchTotalTiming);
        }

        // Listeners run on the main thread.
        scheduleOnMainThread(() -> dispatchPurchaseResultIfNotClosed(either, networkErrorSupplier, eventListeners));
    }

    private void onEitherReadyForLaunch(
            @NonNull final ConfigWithoutIntegration.Payments payments,
            @NonNull final Either either,
            String apiToken,
            Activity activity,
            boolean useSandbox,
            @NonNull final ConfigWithoutIntegration.Common configCommon,
            @NonNull final AsyncRetryScheduler.Canceller awaitLogInRefreshTokenCanceller,
            @Nullable final StartStopWatch watch,
            @NonNull final Supplier networkErrorSupplier) {
        // Completed either at once with the order failure, or by onOrderInfoCreated and the proxy
        // activity.
        final CompletableFuture future = new CompletableFuture<>();
        final ConfigWithoutIntegration.Payments.EventListeners eventListeners = payments.getEventListeners();
        // An order failure skips the proxy activity.
        either.voidFold(
                result -> completeOrderFutureAsLeft(future, (BillingResult) result),
                orderInfo -> onOrderInfoCreated(
                        eventListeners,
                        apiToken,
                        activity,
                        useSandbox,
                        payments,
                        configCommon,
                        future,
                        awaitLogInRefreshTokenCanceller,
                        (OrderInfo) orderInfo));
        // Whatever the outcome, the result reaches stopAndScheduleEither on the pool.
        FutureUtils.ifCompleted(future,
                result -> stopAndScheduleEither(watch, networkErrorSupplier, eventListeners, (Either) result),
                threadPool.getExecutorService());
    }

    private static void completeFutureAsLeft(CompletableFuture future, BillingResult result) {
        // Completes the future as Left with the result.
        FutureUtils.completeAsLeft(future, result);
    }

    private void scheduleLaunchOnMainThread(
            ConfigWithoutIntegration.Payments payments,
            String apiToken,
            Activity activity,
            boolean useSandbox,
            ConfigWithoutIntegration.Common configCommon,
            AsyncRetryScheduler.Canceller awaitLogInRefreshTokenCanceller,
            StartStopWatch watch,
            Supplier networkErrorSupplier,
            Either either) {
        // onOrderInfoCreated opens an activity, so it is run on the main thread.
        scheduleOnMainThread(() -> onEitherReadyForLaunch(payments, either, apiToken, activity, useSandbox,
                configCommon, awaitLogInRefreshTokenCanceller, watch, networkErrorSupplier));
    }

    private static Optional loadedListenerOptional(
            ConfigWithoutIntegration.Payments.EventListeners eventListeners) {
        // Empty when the listeners carry no loaded listener.
        return Optional.ofNullable(eventListeners.getLoadedListener());
    }

    private void onLoadedNavigationEvent(
            ConfigWithoutIntegration.Payments.EventListeners.ILoadedListener loadedListener,
            NavigationEvent event) {
        // Any other navigation event is ignored.
        if (!(event instanceof NavigationEvent.LoadingFinished)
                && !(event instanceof NavigationEvent.LoadingFailed)
                && !(event instanceof NavigationEvent.LoadingAborted)) {
            return;
        }
        // onLoaded runs on the main thread.
        scheduleOnMainThread(loadedListener::onLoaded);
    }

    private NavigationEventManager.IEventListener loadedNavigationListener(
            @NonNull final ConfigWithoutIntegration.Payments.EventListeners.ILoadedListener loadedListener) {
        // Each call wraps the loaded listener in a new navigation listener object.
        return event -> onLoadedNavigationEvent(loadedListener, event);
    }

    private void warmUpAndLaunch(
            Activity activity,
            boolean useSandbox,
            BillingFlowTokenParams tokenParams,
            ConfigWithoutIntegration.Payments payments,
            @Nullable ConfigWithoutIntegration.Payments.EventListeners eventListeners,
            String payToken,
            CompletableFuture future,
            @NonNull final ConfigWithoutIntegration.Common configCommon,
            @NonNull final AsyncRetryScheduler.Canceller awaitLogInRefreshTokenCanceller,
            AuthPayload authenticationPayload)
    {
        // Builds a throwaway intent to warm up the payments module
        Logger.debug("[LaunchBillingFlow] Warming up the payments module..");
        {
            try {
                // Builds an intent with a placeholder token and a closed-callback that does
                // nothing. The intent is thrown away, and any exception is ignored.
                new XPayments.IntentBuilder(activity)
                        .accessToken(new AccessToken("dummy"))
                        .isSandbox(useSandbox)
                        .setPayStationClosedCallback(BillingClientImplPrivonor::launchBillingFlowFlag)
                        .build();
            } catch (Exception ignored) { }
        }

        final IBillingConnectionStatePrivonor connectionState = getBillingConnectionStateInternal();
        // The client may have closed or been reset since authentication.
        if (!connectionState.isAuthenticated()) {
            FutureUtils.completeAsLeft(future,
                    BillingResult.forWrongState(
                            "LaunchBillingFlow",
                            BillingConnectionStatePrivonor.IAuthenticated.getStaticName(),
                            connectionState));
            return;
        }

        // The caller's payment token is used directly as the access token; no order is created in
        // this flow.
        AccessToken token = new AccessToken(tokenParams.getPaymentToken());

        // The Activity config is adjusted to the host activity.
        final ConfigWithoutIntegration.Payments.Activity optimalActivity =
                ActivityUtils.adjustForOptimalActivity(activity, payments.getActivity());
        final Optional navigationListenerOptional =
                Optional.ofNullable(eventListeners)
                        .flatMap(listeners -> loadedListenerOptional(listeners))
                        .map(loadedListener -> loadedNavigationListener((ConfigWithoutIntegration.Payments.EventListeners.ILoadedListener) loadedListener));

        // A random nonce, registered as NON_TAGGED, identifies this token flow.
        final String nonce = UUID.randomUUID().toString();
        try {
            PaymentFlowRegistry.registerPayment(nonce, PaymentFlowRegistry.NonceType.NON_TAGGED);

            // The listener object receives the flow's id, the adjusted activity, the token, the
            // nonce, the future and the canceller.
            ProxyActivity.open(activity, new BillingFlowProxyListener(this, payToken, optimalActivity,
                    navigationListenerOptional, payments, token, useSandbox, eventListeners, nonce, future,
                    configCommon, awaitLogInRefreshTokenCanceller, tokenParams));
        } catch (Exception ex) {
            // When opening fails, the nonce is unregistered and any navigation listener is removed
            // before the future fails.
            PaymentFlowRegistry.unregisterPayment(nonce);

            Logger.errorD("Failed to start a proxy activity for payment flow: ", ex);
            navigationListenerOptional.ifPresent(listener -> NavigationEventManager.removeListener((NavigationEventManager.IEventListener) listener));
            FutureUtils.completeAsLeft(future, Error.of(ex, "Failed to start payment flow").toBillingResult());
        }

    }

    private static RedirectUrl redirectUrlFromUri(Uri uri) {
        // The scheme and host are copied from the Uri; either may be null.
        return new RedirectUrl(uri.getScheme(), uri.getHost());
    }

    private static RedirectUrl paymentRedirectUrlFromContext(Context context) {
        // Matches the default redirect URL that buildOrderForProduct builds when none is
        // configured.
        final String scheme = "app";
        final String host = String.format("xpayment.%s", context.getPackageName());
        return new RedirectUrl(scheme, host);
    }

    private void waitForProductDetailsRequest(
            QueryProductDetailsParams.Signature signature,
            StartStopWatch watch,
            ProductDetailsResponseListener listener,
            QueryProductsDetailsRequest request) {
        // Runs on the pool once the request's shared future completes.
        FutureUtils.ifCompleted(request.future,
                either -> onProductDetailsRequestCompleted(signature, watch, listener, (Either) either),
                threadPool.getExecutorService());
    }

    private static void productDetailsCreateError(ProductDetailsResponseListener listener) {
        // The listener receives ERROR with a null list.
        listener.onProductDetailsResponse(BillingResult.create(
                BillingClient.BillingResponseCode.ERROR,
                "Failed to create a product details query request"),
                null
        );
    }

    private void notifyProductDetailsNotClosed(ProductDetailsResponseListener listener) {
        // Dropped once the client is Closed.
        getBillingConnectionStateInternal()
                .ifNotClosed(() -> productDetailsCreateError(listener));
    }

    private void scheduleProductDetailsNotify(ProductDetailsResponseListener listener) {
        // Posted to the main thread.
        scheduleOnMainThread(() -> notifyProductDetailsNotClosed(listener));
    }

    private void queryProductDetailsAuthenticated(
            QueryProductDetailsParams params,
            ConfigWithoutIntegration.Common configCommon,
            StartStopWatch watch,
            ProductDetailsResponseListener listener,
            AuthPayload authenticationPayload) {
        final QueryProductDetailsParams.Signature signature = params.getSignature();
        // The cache lookup, the reference increment and the state upgrade happen under one lock,
        // so two queries cannot both start a fetch.
        synchronized (this) {
            final IBillingConnectionStatePrivonor state = getBillingConnectionStateInternal();
            Optional optional;
            // Products are already being fetched: an identical signature shares its request, and a
            // new signature builds a request on the same fetch.
            if (state instanceof BillingConnectionStatePrivonor.AuthenticatedWithProducts) {
                final BillingConnectionStatePrivonor.AuthenticatedWithProducts products = (BillingConnectionStatePrivonor.AuthenticatedWithProducts) state;
                final HashMap<QueryProductDetailsParams.Signature, QueryProductsDetailsRequest> productsRequests = products.productsRequests;
                final QueryProductsDetailsRequest request = productsRequests.get(signature);
                if (request != null) {
                    // Share the pending request and count one more reference to it
                    final QueryProductsDetailsRequest sharedRequest = request.withIncRefCount();
                    productsRequests.replace(signature, sharedRequest);
                    optional = Optional.of(Either.right(sharedRequest));
                    Logger.debug("Found an existing pending request for products details in the cache (signature=%s refCount=%d)",
                            signature, sharedRequest.refCount);
                } else {
                    // Left carries the state, so getOrCreateRequest builds and caches a new
                    // request.
                    optional = Optional.of(Either.left(products));
                    Logger.debug("No existing pending request for products details could be found in the cache (signature=%s)",
                            signature);
                }
            } else if (state instanceof BillingConnectionStatePrivonor.Authenticated) {
                final BillingConnectionStatePrivonor.Authenticated authenticated = (BillingConnectionStatePrivonor.Authenticated) state;
                // The locale override wins. The device locale follows when fallback to it is
                // enabled.
                final Optional localeInfo = OptionalUtils.or(configCommon.getLocaleOverride(),
                        () -> deviceLocaleIfEnabled(configCommon));
                // The query-products override applies when configured, with the default profile
                // otherwise. Each attempt fetches every page again.
                final CompletableFuture future = FutureUtils.runWithRetry(
                        () -> fetchVirtualItems(localeInfo, authenticated, configCommon, watch),
                        AsyncRetryScheduler.RetryPolicy.fromRetryPolicies(configCommon.getRetryPolicies(),
                                RetryPolicies::getQueryProductsRetryProfileOverride, RetryProfile::getDefault),
                        threadPool.getExecutorService());
                final BillingConnectionStatePrivonor.AuthenticatedWithProducts products =
                        new BillingConnectionStatePrivonor.AuthenticatedWithProducts(authenticated, future);
                // The upgraded state replaces Authenticated so later queries reuse the fetch.
                setBillingConnectionState(products);
                optional = Optional.of(Either.left(products));
                Logger.debug("Fetching virtual items from the server (request_signature=%s)", signature);
            } else {
                // Other states log a wrong-state message, unless the client is Closed, and get an
                // empty Optional.
                state.ifNotClosed(() -> logWrongStateForProductDetails(state));
                optional = Optional.empty();
            }
            // A request is awaited on the pool. With none, the listener gets an error on the main
            // thread.
            OptionalUtils.voidFold(
                    optional.map(either -> getOrCreateRequest(params, configCommon, watch, signature, (Either) either)),
                    request -> waitForProductDetailsRequest(signature, watch, listener, (QueryProductsDetailsRequest) request),
                    () -> scheduleProductDetailsNotify(listener));
        }
    }

    private static void logProductDetailsAuthenticatedTiming(String message) {
        Logger.verbose(message);
    }

    private static void stopProductDetailsAuthenticatedWatch(StartStopWatch watch) {
        // Logs how long product details took to authenticate.
        watch.stop("[QueryProductDetails] Authenticated", BillingClientImplPrivonor::logProductDetailsAuthenticatedTiming);
    }

    private static void deliverProductDetailsError(ProductDetailsResponseListener listener,
            BillingResult result) {
        // The listener receives the failure with a null list.
        listener.onProductDetailsResponse(result, null);
    }

    private void deliverProductDetailsErrorIfNotClosed(ProductDetailsResponseListener listener,
            BillingResult result) {
        // Dropped once the client is Closed.
        getBillingConnectionStateInternal().ifNotClosed(() -> deliverProductDetailsError(listener, result));
    }

    private void scheduleProductDetailsError(ProductDetailsResponseListener listener, BillingResult result) {
        // Posted to the main thread.
        scheduleOnMainThread(() -> deliverProductDetailsErrorIfNotClosed(listener, result));
    }

    private static Optional deviceLocaleIfEnabled(ConfigWithoutIntegration.Common configCommon) {
        // Empty unless fallback to the device locale is enabled.
        return OptionalUtils.of(configCommon.isFallbackToDeviceLocale(), LocaleInfo::getDefault);
    }

    private Boolean isAuthenticatedForProductsPage(Integer offset, Integer limit) {
        // True means stop fetching; the log tag is "QueryProductDetails".
        return checkIfAuthenticatedForPagedFetcher(offset, limit, getBillingConnectionStateInternal(),
                "QueryProductDetails");
    }

    private static void logVirtualItemsFetchTiming(String message) {
        Logger.verbose(message);
    }

    private static void stopVirtualItemsFetchWatch(StartStopWatch watch) {
        // Logs how long the catalogue fetch took.
        watch.stop("[QueryProductDetails] Fetched virtual items", BillingClientImplPrivonor::logVirtualItemsFetchTiming);
    }

    private CompletableFuture fetchVirtualItems(
            Optional localeInfo,
            BillingConnectionStatePrivonor.Authenticated authenticated,
            ConfigWithoutIntegration.Common configCommon,
            StartStopWatch watch) {
        // Pages of at most 50 items. Fetching stops once the client is no longer authenticated.
        return fetchVirtualItemsAsync(50, (LocaleInfo) localeInfo.orElse(null), this::isAuthenticatedForProductsPage,
                authenticated.getStoreManager(), configCommon.isFetchPersonalizedProductsOnly(),
                configCommon.isUseGeoLocaleOnProductQuery(), threadPool,
                watch != null ? BillingClientImplPrivonor::stopVirtualItemsFetchWatch : null);
    }

    private static void logWrongStateForProductDetails(IBillingConnectionStatePrivonor state) {
        // Logs the wrong-state message for product details at debug level.
        Logger.debug(MiscUtils.buildWrongConnectionStateErrorMessage("[QueryProductDetails]",
                BillingConnectionStatePrivonor.IAuthenticated.getStaticName(), state));
    }

    private static void logVirtualItemsParseTiming(String message) {
        Logger.verbose(message);
    }

    private static void stopVirtualItemsParseWatch(StartStopWatch watch) {
        // Logs how long matching and parsing took.
        watch.stop("[QueryProductDetails] Parsed virtual items", BillingClientImplPrivonor::logVirtualItemsParseTiming);
    }

    private QueryProductsDetailsRequest createAndCacheRequest(
            QueryProductDetailsParams params,
            ConfigWithoutIntegration.Common configCommon,
            StartStopWatch watch,
            QueryProductDetailsParams.Signature signature,
            BillingConnectionStatePrivonor.AuthenticatedWithProducts connectionState) {
        // The request reads the state's single catalogue fetch, so requests for different
        // signatures do not fetch again.
        QueryProductsDetailsRequest request = createQueryProductsDetailsRequest(
                params,
                connectionState.fetchedVirtualItemsFuture,
                configCommon.isSkipNonExistentProductsOnQuery(),
                threadPool,
                watch != null ? BillingClientImplPrivonor::stopVirtualItemsParseWatch : null
        );
        // Cached under the query's signature, which replaces any earlier entry for it.
        connectionState.productsRequests.put(params.getSignature(), request);

        // Logs the signature of the new request.
        Logger.debug("Created and cached a new unique product details request (signature=%s)", signature);

        return request;
    }

    private QueryProductsDetailsRequest getOrCreateRequest(
            QueryProductDetailsParams params,
            ConfigWithoutIntegration.Common configCommon,
            StartStopWatch watch,
            QueryProductDetailsParams.Signature signature,
            Either either) {
        // A Right already holds a shared request and is returned; a Left builds and caches a new
        // one.
        return (QueryProductsDetailsRequest) either.getRightOr(products -> createAndCacheRequest(params,
                configCommon, watch, signature, (BillingConnectionStatePrivonor.AuthenticatedWithProducts) products));
    }

    private static void removeRequestReference(
            HashMap<QueryProductDetailsParams.Signature, QueryProductsDetailsRequest> requests,
            QueryProductDetailsParams.Signature signature,
            QueryProductsDetailsRequest request) {
        // Replace the request in the cache with the same request with the decremented reference count
        requests.replace(signature, request);

        // Logs the signature and the remaining reference count.
        Logger.debug("Removed reference to the products details request (signature=%s refCount=%d)", signature, request.refCount);
    }

    private static void removeRequestFromCache(
            HashMap<QueryProductDetailsParams.Signature, QueryProductsDetailsRequest> requests,
            QueryProductDetailsParams.Signature signature) {
        // Clean the request from the cache
        requests.remove(signature);

        // Logs the signature of the removed request.
        Logger.debug("Removed the products details request from the cache (signature=%s)", signature);
    }

    private static void logProductDetailsTotalTiming(String message) {
        Logger.verbose(message);
    }

    private static void onProductDetailsFailed(ProductDetailsResponseListener listener, BillingResult result) {
        // The listener receives the failure with a null list.
        listener.onProductDetailsResponse(result, null);
    }

    private static void onProductDetailsLoaded(ProductDetailsResponseListener listener, List productDetailsList) {
        // The listener receives OK and the product details.
        listener.onProductDetailsResponse(BillingResultHelper.OK, productDetailsList);
    }

    private static void deliverProductDetailsResult(Either either, ProductDetailsResponseListener listener) {
        // A Left reaches the listener with a null list, and a Right with OK and the list.
        either.voidFold(
                result -> onProductDetailsFailed(listener, (BillingResult) result),
                productDetailsList -> onProductDetailsLoaded(listener, (List) productDetailsList));
    }

    private void deliverProductDetailsResultIfNotClosed(Either either, ProductDetailsResponseListener listener) {
        // Dropped once the client is Closed.
        getBillingConnectionStateInternal().ifNotClosed(() -> deliverProductDetailsResult(either, listener));
    }

    private void onProductDetailsRequestCompleted(
            QueryProductDetailsParams.Signature signature,
            StartStopWatch watch,
            ProductDetailsResponseListener listener,
            Either either) {
        synchronized (this) {
            // After a reset or close, the state no longer has a cache, so there is nothing to
            // release.
            if (getBillingConnectionStateInternal() instanceof BillingConnectionStatePrivonor.AuthenticatedWithProducts) {
                final HashMap<QueryProductDetailsParams.Signature, QueryProductsDetailsRequest> productsRequests =
                        ((BillingConnectionStatePrivonor.AuthenticatedWithProducts) getBillingConnectionStateInternal()).productsRequests;
                final QueryProductsDetailsRequest request = productsRequests.get(signature);
                if (request != null) {
                    // Drops one reference; the request leaves the cache once no references remain
                    OptionalUtils.voidFold(request.withDecRefCount(),
                            decremented -> removeRequestReference(productsRequests, signature, decremented),
                            () -> removeRequestFromCache(productsRequests, signature));
                }
            }
        }
        // Only debug runs have a watch.
        if (watch != null) {
            watch.stop("[QueryProductDetails] Total", BillingClientImplPrivonor::logProductDetailsTotalTiming);
        }
        // Every sharer gets the same result on the main thread, unless the client is Closed.
        scheduleOnMainThread(() -> deliverProductDetailsResultIfNotClosed(either, listener));
    }

    private static void notifyPurchaseHistoryNotSupported(PurchaseHistoryResponseListener listener) {
        // Always NOT_SUPPORTED with a null history.
        listener.onPurchaseHistoryResponse(BillingResultHelper.NOT_SUPPORTED, null);
    }

    private static void logPurchasesAuthenticatedTiming(String message) {
        Logger.verbose(message);
    }

    private static void stopPurchasesAuthenticatedWatch(StartStopWatch watch) {
        // Logs how long the purchases query took to authenticate.
        watch.stop("[QueryPurchases] Authenticated", BillingClientImplPrivonor::logPurchasesAuthenticatedTiming);
    }

    private static CompletableFuture awaitPendingPurchasesFetch(CompletableFuture future) {
        // Returns the same future after logging that it is reused.
        Logger.debug("Found a pending purchases fetch request, waiting on it..");
        return future;
    }

    // ---- purchases query, connection setup, validate ----
    private static void logQueryPurchasesFetched(@NonNull String msg) {
        Logger.verbose(msg);
    }

    private static void stopFetchedPurchasesWatch(@NonNull StartStopWatch watch) {
        // Logs how long fetching the purchases took.
        watch.stop("[QueryPurchases] Fetched purchases", BillingClientImplPrivonor::logQueryPurchasesFetched);
    }

    private void clearPendingPurchasesFuture(@NonNull BillingConnectionStatePrivonor.IAuthenticated billingConnectionStateI, @NonNull CompletableFuture<Either<BillingResult, PrivonorPurchaseManager.QueryResult>> pendingPurchasesFuture) {
        Logger.debug("Removing existing pending purchases fetch request");
        // Replaces the state with a copy that holds no pending query. The future passed in is not
        // consulted.
        setBillingConnectionState(billingConnectionStateI.withPurchasesQueryFutureI(null));
    }

    private void notifyPurchasesQueryDone(@NonNull Either<BillingResult, PrivonorPurchaseManager.QueryResult> either) {
        // Under the lock, so it cannot race with queryPurchasesOrReuse installing a future.
        synchronized (this) {
            if (getBillingConnectionStateInternal() instanceof BillingConnectionStatePrivonor.IAuthenticated) {
                final BillingConnectionStatePrivonor.IAuthenticated billingConnectionStateInternal = (BillingConnectionStatePrivonor.IAuthenticated) getBillingConnectionStateInternal();
                // Clears any pending future, whichever query it belongs to.
                billingConnectionStateInternal.getPurchasesQueryFuture()
                    .ifPresent(pendingPurchasesFuture -> clearPendingPurchasesFuture(billingConnectionStateInternal, pendingPurchasesFuture));
            }
        }
    }

    private CompletableFuture<Either<BillingResult, PrivonorPurchaseManager.QueryResult>> createPurchasesQuery(@NonNull BillingConnectionStatePrivonor.IAuthenticated state,
                                                                                          @NonNull AuthPayload authPayload,
                                                                                          @NonNull QueryPurchasesParams params,
                                                                                          @Nullable StartStopWatch queryActiveWatch) {
        Logger.debug("No pending purchases fetch request found, creating a new one..");
        // The purchase manager queries with the new token; the query-purchases override applies
        // when configured.
        final CompletableFuture<Either<BillingResult, PrivonorPurchaseManager.QueryResult>> pendingPurchasesFuture = state.getPurchaseManager()
            .query(authPayload.authenticatorWithToken.authToken, params,
                   AsyncRetryScheduler.RetryPolicy.fromRetryPolicies(getConfig().getCommon().getRetryPolicies(), RetryPolicies::getQueryPurchasesRetryProfileOverride, RetryProfile::getDefault),
                   threadPool, queryActiveWatch != null ? BillingClientImplPrivonor::stopFetchedPurchasesWatch : null);
        // Stored in the state so concurrent queries share it until it completes.
        setBillingConnectionState(state.withPurchasesQueryFutureI(pendingPurchasesFuture));
        // On completion the pending entry is cleared, so the next query starts fresh.
        FutureUtils.ifCompleted(pendingPurchasesFuture, this::notifyPurchasesQueryDone, threadPool.getExecutorService());
        return pendingPurchasesFuture;
    }

    private static void logQueryPurchasesError(@NonNull Error error) {
        // Logs the error at error level.
        Logger.errorD(error);
    }

    private CompletableFuture<Either<BillingResult, List<Purchase>>> queryPurchasesOrReuse(
            @NonNull QueryPurchasesParams params,
            @Nullable StartStopWatch queryActiveWatch,
            @NonNull AuthPayload authPayload
    ) {
        // The state check and the reuse or creation of the pending query happen under one lock.
        synchronized (this) {
            final IBillingConnectionStatePrivonor billingConnectionStateI = getBillingConnectionStateInternal();
            if (!(billingConnectionStateI instanceof BillingConnectionStatePrivonor.IAuthenticated)) {
                final Error error = Error.of(MiscUtils.buildWrongConnectionStateErrorMessage("[QueryPurchases]", BillingConnectionStatePrivonor.IAuthenticated.getStaticName(), billingConnectionStateI));
                // Logged only while the client is not Closed, but the Left is returned either way.
                billingConnectionStateI.ifNotClosed(() -> logQueryPurchasesError(error));
                return FutureUtils.completedAsLeft(error.toBillingResult());
            }

            final BillingConnectionStatePrivonor.IAuthenticated billingConnState = (BillingConnectionStatePrivonor.IAuthenticated) billingConnectionStateI;
            // Check pending purchases fetch operation
            final CompletableFuture<Either<BillingResult, List<Purchase>>> future = FutureUtils.mapRight(
                (CompletableFuture) OptionalUtils.fold(
                    billingConnState.getPurchasesQueryFuture(),
                    pendingPurchasesFuture -> pendingPurchasesFuture,
                    () -> createPurchasesQuery(billingConnState, authPayload, params, queryActiveWatch)
                ),
                PrivonorPurchaseManager.QueryResult::getPurchases,
                threadPool.getExecutorService()
            );

            return future;
        }
    }

    private static void logQueryPurchasesEnd(@NonNull String msg) {
        Logger.verbose(msg);
    }

    private static void deliverPurchasesError(@NonNull PurchasesResponseListener listener, @NonNull BillingResult result) {
        // The listener receives the failure with a null list.
        listener.onQueryPurchasesResponse(result, null);
    }

    static void deliverPurchases(@NonNull PurchasesResponseListener listener, @NonNull List<Purchase> purchases) {
        // The listener receives OK and the purchases.
        listener.onQueryPurchasesResponse(BillingResultHelper.OK, purchases);
    }

    private static void applyPurchasesResult(@NonNull Either<BillingResult, List<Purchase>> result, @NonNull PurchasesResponseListener listener) {
        // A Left reaches the listener with a null list, and a Right with OK and the purchases.
        result.voidFold(billingResult -> deliverPurchasesError(listener, billingResult),
                        purchases -> deliverPurchases(listener, purchases));
    }

    private void notifyPurchasesResult(@NonNull Either<BillingResult, List<Purchase>> result, @NonNull PurchasesResponseListener listener) {
        // Dropped once the client is Closed.
        getBillingConnectionStateInternal().ifNotClosed(() -> applyPurchasesResult(result, listener));
    }

    private void finishQueryPurchases(@Nullable StartStopWatch watch, @Nullable PurchasesResponseListener listener, @NonNull Either<BillingResult, List<Purchase>> result) {
        // Only debug runs have a watch.
        if (watch != null) {
            watch.stop("[QueryPurchases] Total", BillingClientImplPrivonor::logQueryPurchasesEnd);
        }
        // The listener runs on the main thread.
        scheduleOnMainThread(() -> notifyPurchasesResult(result, listener));
    }

    private static void notifyConnectionOk(@NonNull BillingClientStateListener listener) {
        // Reports OK to the setup listener.
        listener.onBillingSetupFinished(BillingResultHelper.OK);
    }

    private static void notifyAlreadyConnecting(@NonNull BillingClientStateListener listener) {
        // Reports ALREADY_CONNECTING to the setup listener.
        listener.onBillingSetupFinished(BillingResultHelper.ALREADY_CONNECTING);
    }

    static void notifyServiceDisconnected(@NonNull BillingClientStateListener listener) {
        // Reports SERVICE_DISCONNECTED to the setup listener.
        listener.onBillingSetupFinished(BillingResultHelper.SERVICE_DISCONNECTED);
    }

    private static void notifyConnectionErrorResult(@NonNull BillingClientStateListener listener, @NonNull Error error) {
        // Reports the error converted with toBillingResult.
        listener.onBillingSetupFinished(error.toBillingResult());
    }

    private void checkConnectionState(
            @NonNull BillingClientStateListener listener,
            @NonNull IBillingConnectionStatePrivonor billingConnState
    ) {
        // Each case warns and posts a listener result; the state itself is left alone.
        if (billingConnState.isConnected()) {
            Logger.warn("Client is already initialized. No need to re-initialize");
            scheduleOnMainThread(() -> notifyConnectionOk(listener));
        } else if (billingConnState.isConnecting()) {
            Logger.warn("Client is already being initialized");
            scheduleOnMainThread(() -> notifyAlreadyConnecting(listener));
        } else if (billingConnState.isClosed()) {
            Logger.warn("Client has already been disposed of and cannot be re-used, create a new instance instead");
            scheduleOnMainThread(() -> notifyServiceDisconnected(listener));
        } else {
            // Any other state gets an error that names Disconnected as the expected one.
            final Error error = Error.of(MiscUtils.buildWrongConnectionStateErrorMessage("Client initialization has been attempted while in a", BillingConnectionStatePrivonor.Disconnected.getInstance().toString(), billingConnState));
            Logger.warn(error.toString());
            scheduleOnMainThread(() -> notifyConnectionErrorResult(listener, error));
        }
    }

    private void checkConnectionStateIfPresent(@NonNull BillingClientStateListener listener,
                                               @NonNull Optional<IBillingConnectionStatePrivonor> billingConnState) {
        // Does nothing for an empty Optional.
        billingConnState.ifPresent(state -> checkConnectionState(listener, state));
    }

    private static void logStartConnectionAuthenticated(@NonNull String msg) {
        Logger.verbose(msg);
    }

    private static void logStartConnectionTotal(@NonNull String msg) {
        Logger.verbose(msg);
    }

    private static void stopStartConnectionAuthenticatedWatch(@NonNull StartStopWatch watch) {
        // Logs how long startConnection took to authenticate.
        watch.stop("[StartConnection] Authenticated", BillingClientImplPrivonor::logStartConnectionAuthenticated);
    }

    private void finishStartConnection(@Nullable StartStopWatch watch, @NonNull BillingResult result,
                                       @NonNull BillingClientStateListener listener,
                                       @NonNull ConfigWithoutIntegration.Common common) {
        // Set to Connected first, even on failure, so that endConnection below moves it on to
        // Closed.
        setBillingConnectionState(BillingConnectionStatePrivonor.Connected.getInstance());
        if (watch != null) {
            watch.stop("[StartConnection] Total", BillingClientImplPrivonor::logStartConnectionTotal);
        }
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            // A failed setup closes the client and shuts down the executor before the listener
            // hears of the failure.
            endConnection();
        }
        // Called on the thread running this method, which is the main thread when it comes through
        // scheduleFinishStartConnection.
        listener.onBillingSetupFinished(result);
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && !common.isDeferredAuthenticationEnabled()) {
            // Unless authentication is deferred, a successful setup starts it at once. Its result
            // is not awaited here.
            authenticateAsync(watch != null ? BillingClientImplPrivonor::stopStartConnectionAuthenticatedWatch : null);
        }
    }

    private void scheduleFinishStartConnection(@Nullable StartStopWatch watch, @NonNull BillingClientStateListener listener,
                                               @NonNull ConfigWithoutIntegration.Common common, @NonNull BillingResult result) {
        // Posted to the main thread.
        scheduleOnMainThread(() -> finishStartConnection(watch, result, listener, common));
    }

    private void finishStartConnectionIfPresent(@Nullable StartStopWatch watch, @NonNull BillingClientStateListener listener,
                                                @NonNull ConfigWithoutIntegration.Common common, @NonNull Optional<BillingResult> result) {
        // Does nothing for an empty Optional.
        result.ifPresent(billingResult -> scheduleFinishStartConnection(watch, listener, common, billingResult));
    }

    private void handleStartConnectionResult(@NonNull BillingClientStateListener listener, @Nullable StartStopWatch watch,
                                             @NonNull ConfigWithoutIntegration.Common common,
                                             @NonNull Either<Optional<IBillingConnectionStatePrivonor>, Optional<BillingResult>> either) {
        // A Left carries the state found by startConnection, and a Right carries the outcome of
        // connecting.
        either.voidFold(billingConnState -> checkConnectionStateIfPresent(listener, billingConnState),
                        result -> finishStartConnectionIfPresent(watch, listener, common, result));
    }

    private static Pair<Optional<String>, Optional<String>> pairDomains(@NonNull Optional<String> productionDomain,
                                                                        @NonNull Optional<String> sandboxDomain) {
        // first holds the production domain and second the sandbox domain.
        return Pair.create(productionDomain, sandboxDomain);
    }

    private static Optional<Pair<Optional<String>, Optional<String>>> optionalDomainOverrides(
            @NonNull ConfigWithoutIntegration.Payments.DomainOverrideConfig config) {
        final Optional<String> productionDomain = Optional.ofNullable(config.getProductionDomain());
        final Optional<String> sandboxDomain = Optional.ofNullable(config.getSandboxDomain());
        // Overrides apply only when at least one domain is set.
        return OptionalUtils.of(productionDomain.isPresent() || sandboxDomain.isPresent(), () -> pairDomains(productionDomain, sandboxDomain));
    }

    private static void applyDomainOverrides(@NonNull Pair<Optional<String>, Optional<String>> domains,
                                             @NonNull CompletableFuture<Void> future) {
        // A missing domain stays null, so the payments module keeps its own default for it.
        final PayStationDomainConfig domainConfig = PayStationDomainConfig.newBuilder()
                                                                          .setProductionDomain(domains.first.orElse(null))
                                                                          .setSandboxDomain(domains.second.orElse(null))
                                                                          .build();
        // The same domains apply to both PayStation versions.
        XPayments.setCustomDomainConfig(CustomDomainConfig.newBuilder()
                                                          .setDomainConfig(XPayments.PayStationVersion.V3, domainConfig)
                                                          .setDomainConfig(XPayments.PayStationVersion.V4, domainConfig)
                                                          .build());
        // A missing domain is logged as "<default>".
        Logger.debug("Applied domain overrides (production=%s sandbox=%s)",
                domains.first.orElse("<default>"), domains.second.orElse("<default>"));
        // Completing the future lets the connect chain move on to the cache step.
        future.complete(null);
    }

    private void scheduleDomainOverrides(@NonNull CompletableFuture<Void> future,
                                         @NonNull Pair<Optional<String>, Optional<String>> domains) {
        // Posted to the main thread.
        scheduleOnMainThread(() -> applyDomainOverrides(domains, future));
    }

    private static void completeDomainOverrides(@NonNull CompletableFuture<Void> future) {
        // Completes the future with null.
        future.complete(null);
    }

    private void initPayStationCache(@NonNull ConfigWithoutIntegration.Payments payments, @NonNull CompletableFuture<Void> cacheFuture) {
        // A failure here is only logged; setup goes on either way.
        try {
            final ConfigWithoutIntegration.Payments.Activity activity = payments.getActivity();
            // Provider blacklists, weights and the TWA fallback apply only when the activity is an
            // EmbeddedBrowser.
            if (activity instanceof ConfigWithoutIntegration.Payments.Activity.EmbeddedBrowser) {
                final ConfigWithoutIntegration.Payments.Activity.EmbeddedBrowser embeddedBrowser = (ConfigWithoutIntegration.Payments.Activity.EmbeddedBrowser) activity;
                BrowserUtils.setUserBlacklistedProviders(embeddedBrowser.getBlacklistedProviders());
                BrowserUtils.setEmbeddedProviderBlacklistEnabled(embeddedBrowser.isInternalProviderBlacklistEnabled());
                BrowserUtils.setUserBlacklistedTWAProviders(embeddedBrowser.getBlacklistedTWAProviders());
                BrowserUtils.setEmbeddedTWAProviderBlacklistEnabled(embeddedBrowser.isInternalTWAProviderBlacklistEnabled());
                BrowserUtils.setUserProviderWeights(embeddedBrowser.getProviderWeights());
                BrowserUtils.setUserFallbackToFirstAvailableTWA(embeddedBrowser.isFallbackToFirstAvailableTWAProvider());
            }
            // Creates the PayStation cache with this client's context.
            PayStationCache.Companion.getInstance(getContext());
            Logger.debug("Initialized PayStation activity cache");
        } catch (final Exception e) {
            Logger.warn(e, "Failed to initialize the PayStation cache");
        }
        // Completes whether or not the setup above succeeded.
        cacheFuture.complete(null);
    }

    private CompletableFuture<Void> initPayStationCacheAsync(@NonNull ConfigWithoutIntegration.Payments payments, Void ignored) {
        // Completed on the main thread by initPayStationCache.
        final CompletableFuture<Void> cacheFuture = new CompletableFuture<>();
        scheduleOnMainThread(() -> initPayStationCache(payments, cacheFuture));
        return cacheFuture;
    }

    private static void completeConnecting(@NonNull CompletableFuture future, Void ignored) {
        // Right(Optional.of(OK)) tells handleStartConnectionResult to finish setup with OK.
        FutureUtils.completeAsRight(future, Optional.of(BillingResultHelper.OK));
    }

    @NonNull
    private BillingResult connectingWrongState() {
        // Names Connecting as the expected state and includes the current one.
        return BillingResult.forWrongState("Connecting", BillingConnectionStatePrivonor.Connecting.getStaticName(), getBillingConnectionStateInternal());
    }

    private void connectOrComplete(@NonNull CompletableFuture future) {
        // The lock keeps the state check in step with startConnection and endConnection.
        synchronized (this) {
            // Still Connecting: domain overrides are applied, then the PayStation cache is set up,
            // both on the main thread, before setup reports OK.
            if (getBillingConnectionStateInternal().isConnecting()) {
                final ConfigWithoutIntegration.Payments paymentsConfig = getConfig().getPayments();
                // No override config, or one with neither domain set, skips straight to the cache
                // step.
                final Optional<Pair<Optional<String>, Optional<String>>> domainOverrides = Optional.ofNullable(paymentsConfig.getDomainOverrideConfig())
                        .flatMap(BillingClientImplPrivonor::optionalDomainOverrides);
                final CompletableFuture<Void> domainOverridesFuture = new CompletableFuture<>();

                OptionalUtils.voidFold(domainOverrides,
                        overrides -> scheduleDomainOverrides(domainOverridesFuture, overrides),
                        () -> completeDomainOverrides(domainOverridesFuture)
                );

                // The connect future completes with OK only after both main-thread steps finish.
                FutureUtils.ifCompleted(
                    FutureUtils.flatMap(domainOverridesFuture, ignored -> initPayStationCacheAsync(paymentsConfig, ignored), threadPool.getExecutorService()),
                    ignored -> completeConnecting(future, ignored),
                    threadPool.getExecutorService()
                );
            } else {
                // Other states translate directly
                FutureUtils.completeAsRight(future, OptionalUtils.of(!getBillingConnectionStateInternal().isClosed(), this::connectingWrongState));
            }
        }
    }

    private static Error missingOriginalOrderIdError(@NonNull ValidateParams params) {
        // The message names the purchase token.
        return Error.of("Purchase doesn't have the original order ID associated with it (purchaseToken=%s)",
                params.getPurchaseToken());
    }

    private static Pair<Long, DecodedPurchaseTokenPrivonor> pairOrderIdWithToken(@NonNull DecodedPurchaseTokenPrivonor token, Long orderId) {
        // first holds the original order id and second the decoded token.
        return Pair.create(orderId, token);
    }

    private static Either<Error, Pair<Long, DecodedPurchaseTokenPrivonor>> resolveOriginalOrderId(@NonNull ValidateParams params,
                                                                                                @NonNull DecodedPurchaseTokenPrivonor token) {
        // A token without an original order id fails; otherwise the id is paired with the token.
        return Either.ofOptional(token.getOriginalOrderId(), () -> missingOriginalOrderIdError(params))
                .mapRight(orderId -> pairOrderIdWithToken(token, orderId));
    }

    private static Either<Error, Pair<Long, DecodedPurchaseTokenPrivonor>> missingPurchaseTokenError() {
        // Used when the purchase token decodes to nothing.
        return Either.left(Error.of("A valid purchase token is required for validation"));
    }

    private static Either<Error, Pair<Long, DecodedPurchaseTokenPrivonor>> resolveDecodedPurchaseToken(@NonNull ValidateParams params,
                                                                                                     @NonNull Optional<DecodedPurchaseTokenPrivonor> token) {
        // An empty decoded token gives the missing-token error.
        return OptionalUtils.fold(token, decoded -> resolveOriginalOrderId(params, decoded), BillingClientImplPrivonor::missingPurchaseTokenError);
    }

    private static void completeValidateWithError(@NonNull CompletableFuture future, @NonNull Error error) {
        // Fails the future with the error's own message.
        FutureUtils.completeAsLeft(future, error.toBillingResult());
    }

    private static void failValidate(@NonNull CompletableFuture future, @NonNull ValidateParams params, @NonNull Error error) {
        // The original error goes only to the log; the future gets a generic message naming the
        // purchase token.
        Logger.errorD(error);
        FutureUtils.completeAsLeft(future,
                Error.of("Failed to validate a purchase (purchaseToken=%s)", params.getPurchaseToken())
                        .toBillingResult());
    }

    private static void logValidateOrderStatus(@NonNull String msg) {
        Logger.verbose(msg);
    }

    private static boolean isPaidOrDone(OrderResponse.Status status) {
        // Only PAID and DONE count as a valid purchase.
        return status == OrderResponse.Status.PAID || status == OrderResponse.Status.DONE;
    }

    private static void handleValidateOrderResponse(@Nullable StartStopWatch watch, @NonNull CompletableFuture future,
                                                    @NonNull ValidateParams params, @NonNull DecodedPurchaseTokenPrivonor token,
                                                    Long orderId, @NonNull OrderResponse response) {
        // Only debug runs have an order watch.
        if (watch != null) {
            watch.stop("[Validate] XStore order status", BillingClientImplPrivonor::logValidateOrderStatus);
        }
        // A null status fails like any status other than PAID or DONE.
        if (Optional.ofNullable(response.getStatus()).filter(BillingClientImplPrivonor::isPaidOrDone).isPresent()) {
            // Success returns the caller's original purchase token.
            FutureUtils.completeAsRight(future, params.getPurchaseToken());
            return;
        }
        // Fails with code 8, naming the SKU and the original order id.
        FutureUtils.completeAsLeft(future,
                Error.of("The specified purchase couldn't be validated (sku=%s originalOrderId=%s)", token.getSku(),
                        orderId).toBillingResult(8));
    }

    private void validateOrder(@Nullable StartStopWatch watch, @NonNull CompletableFuture future,
                               @NonNull ValidateParams params, @NonNull Pair<Long, DecodedPurchaseTokenPrivonor> pair) {
        // The original order id comes from the decoded token.
        final Long orderId = pair.first;
        final DecodedPurchaseTokenPrivonor token = pair.second;
        final IBillingConnectionStatePrivonor billingConnectionStateInternal = getBillingConnectionStateInternal();
        // Requires an authenticated session; it does not wait for or start authentication.
        if (billingConnectionStateInternal.isAuthenticated()) {
            try {
                // A fresh watch for the order query, created only in debug runs.
                final StartStopWatch orderWatch = watch != null ? new StartStopWatch() : null;
                // The store manager queries the order by id. A query error fails validation, and a
                // response is checked for PAID or DONE.
                FutureUtils.voidFold(((BillingConnectionStatePrivonor.IAuthenticated) billingConnectionStateInternal)
                                .getStoreManager().queryOrderAsync(orderId.longValue()),
                        error -> failValidate(future, params, error),
                        response -> handleValidateOrderResponse(orderWatch, future, params, token, orderId, response),
                        threadPool.getExecutorService());
                return;
            } catch (Exception e) {
                // A synchronous exception while starting the query fails the future with an error
                // that names the purchase token.
                final Error error = Error.of(e, "Failed to validate a purchase (purchaseToken=%s)", params.getPurchaseToken());
                Logger.errorD(error);
                FutureUtils.completeAsLeft(future, error.toBillingResult());
                return;
            }
        }
        // Any state without authentication fails with a wrong-state result.
        FutureUtils.completeAsLeft(future,
                BillingResult.forWrongState("Validate", BillingConnectionStatePrivonor.IAuthenticated.getStaticName(),
                        billingConnectionStateInternal));
    }

    private void validatePurchaseToken(@NonNull ValidateParams params, @NonNull CompletableFuture future, @Nullable StartStopWatch watch) {
        // Parses the token, requires an original order id, and then checks that order's status;
        // each failure completes the future as Left.
        DecodedPurchaseTokenPrivonor.parse(params.getPurchaseToken())
                .flatMapRight(token -> resolveDecodedPurchaseToken(params, token))
                .voidFold(error -> completeValidateWithError(future, error),
                          pair -> validateOrder(watch, future, params, pair));
    }

    private static void logValidateTotal(@NonNull String msg) {
        Logger.verbose(msg);
    }

    private static void deliverValidateError(@NonNull ValidateResponseListener listener, @NonNull BillingResult result) {
        // The listener receives the failure with a null token.
        listener.onValidateResponse(result, null);
    }

    private static void deliverValidated(@NonNull ValidateResponseListener listener, String purchaseToken) {
        // The listener receives OK and the purchase token.
        listener.onValidateResponse(BillingResultHelper.OK, purchaseToken);
    }

    private static void applyValidateResult(@NonNull Either<BillingResult, String> result, @NonNull ValidateResponseListener listener) {
        // A Left reaches the listener with a null token, and a Right with OK and the token.
        result.voidFold(billingResult -> deliverValidateError(listener, billingResult),
                        purchaseToken -> deliverValidated(listener, purchaseToken));
    }

    private void notifyValidateResult(@NonNull Either<BillingResult, String> result, @NonNull ValidateResponseListener listener) {
        // Dropped once the client is Closed.
        getBillingConnectionStateInternal().ifNotClosed(() -> applyValidateResult(result, listener));
    }

    private void finishValidate(@Nullable StartStopWatch watch, @NonNull ValidateResponseListener listener,
                                @NonNull Either<BillingResult, String> result) {
        // Only debug runs have a watch.
        if (watch != null) {
            watch.stop("[Validate] Total", BillingClientImplPrivonor::logValidateTotal);
        }
        // The listener runs on the main thread.
        scheduleOnMainThread(() -> notifyValidateResult(result, listener));
    }

    // Static bridges to the private callbacks, used by lambdas elsewhere in the class
    public static Either accessCheckOrderStatus(OrderInfo info, boolean launchPurchaseFlow, Either either) {
        // Failures are logged on the way out, and only a DONE invoice gives purchases.
        return checkOrderFlatMap(info, launchPurchaseFlow, either);
    }

    public static void accessFinishConsume(BillingClientImplPrivonor client, StartStopWatch watch, ConsumeResponseListener listener,
            ConsumeParams params, Either either) {
        // Stops the total consume watch, then posts the result to the main thread.
        client.consumeFinishWatch(watch, listener, params, either);
    }

    public static Pair accessPairOrderIdWithToken(DecodedPurchaseTokenPrivonor token, Long orderId) {
        return pairOrderIdWithToken(token, orderId);
    }

    public static PagedFetcher.FetchResult accessToVirtualItemsFetchResult(Optional optional, VirtualItemsResponse response) {
        // Builds the page result, which continues while the store reports more items.
        return toFetchResult(optional, response);
    }

    public static void accessDeliverPurchases(PurchasesResponseListener listener, List list) {
        deliverPurchases(listener, list);
    }

    /**
     * The configured redirect URI's scheme and host, or else the built-in "app://xpayment.<package>"
     * that buildOrderForProduct puts in the order, so the pay station's redirect matches it.
     */
    @NonNull
    private static RedirectUrl makePaymentRedirectUrl(@NonNull Context context,
            @NonNull ConfigWithoutIntegration.Payments payments) {
        // A configured redirect Uri wins; otherwise the scheme is "app" and the host is
        // "xpayment.<package>".
        return Optional.ofNullable(payments.getRedirectUri())
                .map(BillingClientImplPrivonor::redirectUrlFromUri)
                .orElseGet(() -> paymentRedirectUrlFromContext(context));
    }

    public static RedirectUrl buildPaymentRedirect(Context context, ConfigWithoutIntegration.Payments payments) {
        return makePaymentRedirectUrl(context, payments);
    }

    public static RedirectUrl parseRedirectUrl(Uri uri) {
        return redirectUrlFromUri(uri);
    }



    public static CompletableFuture accessInitPayStationCacheAsync(BillingClientImplPrivonor client, ConfigWithoutIntegration.Payments payments,
            Void ignored) {
        // Completed on the main thread after the cache step.
        return client.initPayStationCacheAsync(payments, ignored);
    }

    public static void accessFinishStartConnectionIfPresent(BillingClientImplPrivonor client, StartStopWatch watch, BillingClientStateListener listener,
            ConfigWithoutIntegration.Common common, Optional optional) {
        client.finishStartConnectionIfPresent(watch, listener, common, optional);
    }

    public static Optional accessOptionalDomainOverrides(ConfigWithoutIntegration.Payments.DomainOverrideConfig config) {
        // Empty unless at least one of the two domains is set.
        return optionalDomainOverrides(config);
    }

    public static PagedFetcher.FetchResult accessToVirtualItemsFetchError(Error error) {
        // Logs the page error and ends the fetch.
        return finishOnError(error);
    }

    public static void accessDeliverValidated(ValidateResponseListener listener, String purchaseToken) {
        deliverValidated(listener, purchaseToken);
    }

    public static Either accessResolveDecodedPurchaseToken(ValidateParams params, Optional optional) {
        return resolveDecodedPurchaseToken(params, optional);
    }

    public static void accessLogQueryPurchasesEnd(String msg) {
        logQueryPurchasesEnd(msg);
    }

    public static void accessStopLaunchBillingFlowWatch(StartStopWatch watch) {
        stopLaunchOrderWatch(watch);
    }

    public static void accessNotifyLaunchBillingFlowListeners(BillingClientImplPrivonor client, ConfigWithoutIntegration.Payments.EventListeners listeners,
            Pair pair) {
        client.notifyCompletedPurchases(listeners, pair);
    }

    public static void accessValidatePurchaseToken(BillingClientImplPrivonor client, ValidateParams params, CompletableFuture future,
            StartStopWatch watch) {
        // Runs the parse, order-id and order-status steps, completing the future with the result.
        client.validatePurchaseToken(params, future, watch);
    }

    public static void accessCompleteLaunchBillingFlow(CompletableFuture future, BillingResult result) {
        completeFutureAsLeft(future, result);
    }

    public static void accessOnAuthenticateResult(BillingClientImplPrivonor client, Either either) {
        // A Left is logged and a Right becomes the connection state.
        client.authenticateEitherVoidFold(either);
    }

    public static void accessDeliverConsume(ConsumeResponseListener listener, BillingResult result) {
        consumeNotifyListener(listener, result);
    }

    public static Optional accessProductDetailsConfigOf(ConfigWithoutIntegration.Common common) {
        return deviceLocaleIfEnabled(common);
    }

    public static void accessApplyPurchasesResult(Either either, PurchasesResponseListener listener) {
        applyPurchasesResult(either, listener);
    }

    public static Pair accessPairDomains(Optional productionDomain, Optional sandboxDomain) {
        return pairDomains(productionDomain, sandboxDomain);
    }

    public static void accessLogLaunchBillingFlow(String msg) {
        Logger.verbose(msg);
    }

    public static void accessLogValidateTotal(String msg) {
        logValidateTotal(msg);
    }

    public static String accessFormatProductPrice(Price price, BigDecimal decimal) {
        return formatPriceKey(price, decimal);
    }

    public static void accessConnectOrComplete(BillingClientImplPrivonor client, CompletableFuture future) {
        // Applies overrides and cache setup while Connecting; in any other state the future
        // completes at once.
        client.connectOrComplete(future);
    }

    public static void accessOnLaunchBillingFlowResult(BillingClientImplPrivonor client, Supplier supplier,
            ConfigWithoutIntegration.Payments.EventListeners listeners, BillingResult result) {
        // Rewrites USER_CANCELED with the flow's error, then fires the cancelled listener when one
        // is set.
        client.onPurchaseFailed(supplier, listeners, result);
    }

    // ---- connection state and the public overrides ----
    /** Posts the action to the main thread (listeners are never called on a pool thread). */
    void scheduleOnMainThread(@NonNull Runnable action) {
        MainThreadScheduler.schedule(action);
    }

    @AnyThread
    private void setBillingConnectionState(@NonNull IBillingConnectionStatePrivonor connectionState) {
        // Writes without the lock; callers that need check-then-act hold synchronized(this)
        // themselves.
        this.connectionState = connectionState;
    }

    @AnyThread
    @Override
    public void endConnection() {
        // Read under the lock and used after it is released.
        final ExecutorService executorService;
        synchronized (this) {
            final IBillingConnectionStatePrivonor connectionState = getBillingConnectionStateInternal();
            // Already Closed or Disconnected: the state is left as it is, but the executor is
            // still shut down below.
            if (!connectionState.isClosed() && !connectionState.isDisconnected()) {
                if (connectionState instanceof BillingConnectionStatePrivonor.IAuthenticated) {
                    final BillingConnectionStatePrivonor.IAuthenticated authenticatedConnectionState =
                            (BillingConnectionStatePrivonor.IAuthenticated) connectionState;

                    // Only an authenticated state can hold an event manager, which is shut down
                    // before the state is dropped.
                    authenticatedConnectionState.getEventManager().ifPresent(PrivonorEventManager::shutdown);
                    Logger.debug("Shutdown the event manager..");
                }

                // Closed is final: every public operation either returns at once or answers that
                // the client is closed.
                setBillingConnectionState(BillingConnectionStatePrivonor.Closed.getInstance());
                Logger.debug("Switched to '" + getBillingConnectionStateInternal() + "'");
            }
            executorService = threadPool.getExecutorService();
        }
        // Shut down outside of the lock
        executorService.shutdownNow();
    }

    @Override
    @AnyThread
    public void startConnection(@NonNull BillingClientStateListener listener) {
        // The common config decides whether debug watches are kept.
        final ConfigWithoutIntegration.Common common = getConfig().getCommon();
        final StartStopWatch watch = common.isDebugEnabled()
                ? new StartStopWatch() : null;
        // The result is Left with the state found, or Right with the outcome of connecting.
        final CompletableFuture resultFuture = new CompletableFuture<>();
        // The listener is answered on the pool once the future completes, whichever branch below
        // completes it.
        FutureUtils.ifCompleted(resultFuture, result -> handleStartConnectionResult(listener, watch, common, (Either) result),
                threadPool.getExecutorService());

        synchronized (this) {
            // Only a Disconnected client starts connecting. This includes the first call; a Closed
            // client cannot start.
            if (getBillingConnectionStateInternal().isDisconnected()) {
                Logger.verbose("Client has started the initialization process (version: %s)", "3.0.40");
                // Connecting is set under the lock, so a second startConnection reports
                // ALREADY_CONNECTING.
                setBillingConnectionState(BillingConnectionStatePrivonor.Connecting.getInstance());

                // The connect work runs on the pool.
                CompletableFuture.runAsync(() -> connectOrComplete(resultFuture), threadPool.getExecutorService());
            } else {
                // Any other state is reported as it stands, for example OK when already Connected.
                FutureUtils.completeAsLeft(resultFuture, Optional.of(connectionState));
            }
        }
    }

    @UiThread
    @Override
    @NonNull
    public BillingResult launchBillingFlow(@NonNull Activity activity,
                                           @NonNull BillingFlowParams params) {
        // A Closed client answers at once without starting anything.
        if (getBillingConnectionStateInternal().isClosed()) {
            return BillingResultHelper.SERVICE_DISCONNECTED;
        }
        final List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = params.productDetailsParamsList;
        // Exactly one product is allowed: none gives EMPTY_SKU_LIST and more than one gives
        // MULTI_ITEM_PURCHASES_UNSUPPORTED.
        if (productDetailsParamsList.isEmpty()) {
            return BillingResultHelper.EMPTY_SKU_LIST;
        } else if (productDetailsParamsList.size() > 1) {
            return BillingResultHelper.MULTI_ITEM_PURCHASES_UNSUPPORTED;
        }
        final ConfigWithoutIntegration.Common common = getConfig().getCommon();
        final ConfigWithoutIntegration.Payments payments = getConfig().getPayments();
        final StartStopWatch watch = common.isDebugEnabled()
                ? new StartStopWatch() : null;
        final boolean sandboxEnabled = common.isSandboxEnabled();
        final ProductDetails productDetails = productDetailsParamsList.get(0).getProductDetails();

        // The offer details are read only when debug logging is allowed.
        if (Logger.isAllowed(LogLevel.DEBUG)) {
            final Optional<ProductDetails.OneTimePurchaseOfferDetails> offerDetailsOpt =
                    Optional.ofNullable(productDetails.getOneTimePurchaseOfferDetails());
            Logger.debug("[LaunchBillingFlow] Sandbox: %b\n\tSku: %s\n\tPrice: %s\n\tCurrency: %s\n\tPriceMicros: %s",
                    sandboxEnabled,
                    productDetails.getProductId(),
                    offerDetailsOpt.map(ProductDetails.OneTimePurchaseOfferDetails::getFormattedPrice).orElse("n/a"),
                    offerDetailsOpt.map(ProductDetails.OneTimePurchaseOfferDetails::getPriceCurrencyCode).orElse("n/a"),
                    offerDetailsOpt.map(ProductDetails.OneTimePurchaseOfferDetails::getPriceAmountMicros)
                            .map(Object::toString).orElse("n/a")
            );
        }

        // The flow's error for a cancellation, used to rewrite USER_CANCELED with this product's
        // id.
        final Supplier<Error> errorSupplier = () -> productFlowCancelledError(productDetails);
        final BillingFlowCanceller canceller = params.getCanceller();
        // A canceller that is already cancelled stops the launch before authentication.
        if (canceller != null && canceller.isCancelled()) {
            return productFlowCancelledError(productDetails).toBillingResult(BillingClient.BillingResponseCode.USER_CANCELED);
        }
        // Adapts the caller's canceller to the retry scheduler's: cancelling it cancels the retries. It is null when the
        // caller gave no canceller.
        @Nullable
        final AsyncRetryScheduler.Canceller schedulerPredicateOrNull =
                Optional.ofNullable(canceller).map(cancellerInt ->
                        bindProductFlowCanceller(canceller, cancellerInt)).orElse(null);
        // A random id for this flow. It becomes the "__xrn" redirect parameter and the TAGGED
        // registry key.
        final String tid = UUID.randomUUID().toString();
        // Authenticates, or reuses a session, before any order is created.
        final CompletableFuture<Either<BillingResult, AuthPayload>> authFuture = authenticateAsync(
                watch != null ? stopWatch -> stopLaunchAuthWatch(stopWatch) : null);

        // Creates the order with retry after authentication; the outcome is then posted to the
        // main thread to open the proxy activity.
        FutureUtils.ifCompleted(FutureUtils.flatMapRight(authFuture,
                        payload -> createOrderWithRetry(activity, payments, params, productDetailsParamsList,
                                common, tid, watch, schedulerPredicateOrNull, payload),
                        threadPool.getExecutorService()),
                either -> scheduleLaunchOnMainThread(payments, tid, activity, sandboxEnabled, common,
                        schedulerPredicateOrNull, watch, errorSupplier, either),
                threadPool.getExecutorService());

        // OK only means the flow has started; its outcome arrives through the purchases listener.
        return BillingResultHelper.OK;
    }

    @Override
    @NonNull
    @UiThread
    public BillingResult launchBillingFlow(@NonNull Activity activity, @NonNull BillingFlowTokenParams params) {
        // A Closed client answers at once without starting anything.
        if (getBillingConnectionStateInternal().isClosed()) {
            return BillingResultHelper.SERVICE_DISCONNECTED;
        }
        final ConfigWithoutIntegration.Common common = getConfig().getCommon();
        final ConfigWithoutIntegration.Payments payments = getConfig().getPayments();
        // The listeners are read once at launch and used throughout the flow.
        final ConfigWithoutIntegration.Payments.EventListeners eventListeners = payments.getEventListeners();
        final StartStopWatch watch = common.isDebugEnabled()
                ? new StartStopWatch() : null;
        final boolean sandboxEnabled = common.isSandboxEnabled();
        final String paymentToken = params.getPaymentToken();
        Logger.debug("[LaunchBillingFlow] Sandbox: " + sandboxEnabled);
        // The flow's error for a cancellation, naming the payment token.
        final Supplier<Error> errorSupplier = () -> tokenFlowCancelledError(paymentToken);
        final BillingFlowCanceller canceller = params.getCanceller();
        // A canceller that is already cancelled stops the launch before authentication.
        if (canceller != null && canceller.isCancelled()) {
            return tokenFlowCancelledError(paymentToken).toBillingResult(BillingClient.BillingResponseCode.USER_CANCELED);
        }
        // Null when the caller gave no canceller.
        @Nullable
        final AsyncRetryScheduler.Canceller schedulerPredicateOrNull =
                Optional.ofNullable(canceller).map(cancellerInt ->
                        bindTokenFlowCanceller(canceller, cancellerInt)).orElse(null);

        // After authentication the launch moves to the main thread; no order is created because
        // the token already identifies the payment.
        FutureUtils.ifCompleted(authenticateAsync(watch != null ? stopWatch -> stopLaunchAuthWatch(stopWatch) : null),
                either -> scheduleAuthenticatedFlow(activity, sandboxEnabled, params, payments,
                        eventListeners, paymentToken, common, schedulerPredicateOrNull, watch, errorSupplier, either),
                threadPool.getExecutorService());

        // OK only means the flow has started; its outcome arrives through the purchases listener.
        return BillingResultHelper.OK;
    }

    @Override
    @AnyThread
    public void getBillingConfigAsync(@NonNull GetBillingConfigParams params,
            @NonNull BillingConfigResponseListener listener) {
        // Always answers NOT_SUPPORTED with a null config (accessNotifyBillingConfigNotSupported). The
        // listener is posted to the main thread whatever the calling thread.
        scheduleOnMainThread(() -> notifyBillingConfigNotSupported(listener));
    }

    @Override
    @AnyThread
    @NonNull
    public IBillingConnectionState getBillingConnectionState() {
        // Returns the current state snapshot.
        return getBillingConnectionStateInternal();
    }

    @Override
    @AnyThread
    @NonNull
    public BillingResult isFeatureSupported(@BillingClient.FeatureType @NonNull String featureType) {
        // Every listed feature string maps to a fixed result, and any other string gives
        // UNKNOWN_FEATURE.
        switch (featureType) {
            case "subscriptionsUpdate":
                return BillingResultHelper.SUBSCRIPTIONS_UPDATE_UNSUPPORTED;
            case "bbb":
                return BillingResultHelper.INAPP_MESSAGES_UNSUPPORTED;
            case "fff":
                return BillingResultHelper.OK;
            case "ggg":
                return BillingResultHelper.BILLING_CONFIG_UNSUPPORTED;
            case "jjj":
                return BillingResultHelper.ALTERNATE_BILLING_UNSUPPORTED;
            case "priceChangeConfirmation":
                return BillingResultHelper.PRICE_CHANGE_CONFIRMATION_UNSUPPORTED;
            case "subscriptions":
                return BillingResultHelper.SUBSCRIPTIONS_UNSUPPORTED;
            default:
                return BillingResultHelper.UNKNOWN_FEATURE;
        }
    }

    @Override
    @AnyThread
    public void getAuthenticationToken(@NonNull IAuthenticationTokenCallback callback) {
        // A Closed client returns without ever calling the callback.
        if (getBillingConnectionStateInternal().isClosed()) {
            return;
        }
        final StartStopWatch watch = getConfig().getCommon().isDebugEnabled()
                ? new StartStopWatch() : null;
        // The token or the failure reaches the callback on the main thread.
        FutureUtils.ifCompleted(authenticateAsync(watch != null ? stopWatch -> stopAuthenticationTokenWatch(stopWatch) : null),
                either -> scheduleAuthenticationTokenDelivery(this, callback, either), threadPool.getExecutorService());
    }

    @Override
    @AnyThread
    public void acknowledgePurchase(@NonNull AcknowledgePurchaseParams params,
                                    @NonNull AcknowledgePurchaseResponseListener listener) {
        // Reports NOT_SUPPORTED without any request, even on a Closed client
        // (accessRespondAcknowledgeNotSupported).
        scheduleOnMainThread(() -> respondAcknowledgeNotSupported(listener));
    }

    @Override
    @AnyThread
    public void queryPurchasesAsync(@NonNull QueryPurchasesParams params,
            @NonNull PurchasesResponseListener listener) {
        // A Closed client returns without ever calling the listener.
        if (getBillingConnectionStateInternal().isClosed()) {
            return;
        }
        final boolean debugEnabled = getConfig().getCommon().isDebugEnabled();
        final StartStopWatch watch = debugEnabled
                ? new StartStopWatch() : null;
        // Authenticates, then shares or starts the pending purchases query; the result reaches the
        // listener on the main thread.
        FutureUtils.ifCompleted(FutureUtils.flatMapRight(
                        authenticateAsync(watch != null ? stopWatch -> stopPurchasesAuthenticatedWatch(stopWatch) : null),
                        payload -> queryPurchasesOrReuse(params, watch, payload),
                        threadPool.getExecutorService()),
                either -> finishQueryPurchases(watch, listener, either),
                threadPool.getExecutorService());
    }

    @AnyThread
    @Override
    public void queryPurchaseHistoryAsync(@NonNull QueryPurchaseHistoryParams params,
            @NonNull PurchaseHistoryResponseListener listener) {
        // Always NOT_SUPPORTED, posted to the main thread.
        scheduleOnMainThread(() -> notifyPurchaseHistoryNotSupported(listener));
    }

    @AnyThread
    @Override
    public void queryProductDetailsAsync(@NonNull QueryProductDetailsParams params,
            @NonNull ProductDetailsResponseListener listener) {
        // A Closed client returns without ever calling the listener.
        if (getBillingConnectionStateInternal().isClosed()) {
            return;
        }
        final ConfigWithoutIntegration.Common common = getConfig().getCommon();
        final boolean debugEnabled = common.isDebugEnabled();
        final StartStopWatch watch = debugEnabled
                ? new StartStopWatch() : null;

        // A failed authentication reaches the listener on the main thread; success moves on to the
        // cached product-details request.
        FutureUtils.voidFold(
                authenticateAsync(watch != null ? stopWatch -> stopProductDetailsAuthenticatedWatch(stopWatch) : null),
                result -> scheduleProductDetailsError(listener, result),
                payload -> queryProductDetailsAuthenticated(params, common, watch, listener, payload),
                threadPool.getExecutorService());
    }

    @AnyThread
    @Override
    public void consumeAsync(@NonNull ConsumeParams params,
                             @NonNull ConsumeResponseListener listener) {
        // A Closed client returns without ever calling the listener.
        if (getBillingConnectionStateInternal().isClosed()) {
            return;
        }

        final StartStopWatch watch = getConfig().getCommon().isDebugEnabled()
                ? new StartStopWatch() : null;

        // Authenticates, then checks the state and consumes under the lock; the watch stops before
        // the result is posted.
        FutureUtils.ifCompleted(FutureUtils.flatMapRight(
                        authenticateAsync(watch != null ? stopWatch -> consumeStopWatchAuthenticated(stopWatch) : null),
                        payload -> consumeSynchronized(params, watch, payload),
                        threadPool.getExecutorService()),
                either -> consumeFinishWatch(watch, listener, params, (Either) either),
                threadPool.getExecutorService());
    }

    @Override
    @AnyThread
    public void validateAsync(@NonNull ValidateParams params, @NonNull ValidateResponseListener listener) {
        // A Closed client returns without ever calling the listener.
        if (getBillingConnectionStateInternal().isClosed()) {
            return;
        }
        final StartStopWatch watch = getConfig().getCommon().isDebugEnabled()
                ? new StartStopWatch() : null;
        final CompletableFuture resultFuture = new CompletableFuture<>();
        // The token is parsed and checked on the pool, not on the calling thread.
        CompletableFuture.runAsync(() -> validatePurchaseToken(params, resultFuture, watch), threadPool.getExecutorService());
        // The listener is answered on the main thread once the future completes.
        FutureUtils.ifCompleted(resultFuture, either -> finishValidate(watch, listener, (Either) either),
                threadPool.getExecutorService());
    }

    @AnyThread
    public static final class DefaultInstances {
        private DefaultInstances() {}

        public static final class UiDesktopProjectSettingHeader {
            /**
             * buildOrderForProduct passes this header to createOrderDesktopSettings, which
             * replaces its second flag.
             */
            public static final com.privonor.android.store.entity.request.payment.UiDesktopProjectSettingHeader INSTANCE = new com.privonor.android.store.entity.request.payment.UiDesktopProjectSettingHeader(true,
                    true, true, true, "normal", true, "cross");
        }

        public static final class UiMobileProjectSettingHeader {
            /**
             * By default the close button is shown, and this icon is always used.
             */
            public static final com.privonor.android.store.entity.request.payment.UiMobileProjectSettingHeader INSTANCE = new com.privonor.android.store.entity.request.payment.UiMobileProjectSettingHeader(true,
                    "cross");
        }

        public static final class MobileSettings {
            /**
             * Supplies the default mobile mode and footer.
             */
            public static final com.privonor.android.store.entity.request.payment.MobileSettings INSTANCE = new com.privonor.android.store.entity.request.payment.MobileSettings();
        }

        public static final class UiProjectSettings {
            /**
             * Supplies the default size, theme, desktop settings and the other fixed project
             * fields.
             */
            public static final UiProjectSetting INSTANCE = new UiProjectSetting();
        }
    }

    /**
     * The same key strings as the private PARAM_CUSTOM_* constants that the order request uses.
     */
    public static final class CustomParams {
        @NonNull
        static final String CUSTOM_EXTERNAL_TRANSACTION_ID = "custom_etid";
        @NonNull
        static final String CUSTOM_OBFUSCATED_ACCOUNT_ID = "custom_oaid";
        @NonNull
        static final String CUSTOM_OBFUSCATED_PROFILE_ID = "custom_opid";
        @NonNull
        static final String CUSTOM_PAYLOAD = "custom_payload";
        @NonNull
        static final String CUSTOM_TRACKING_ID = "custom_tid";
        @NonNull
        static final String CUSTOM_USER_ID = "custom_user_id";
    }
}
