package com.privonor.android.mobile;

import android.app.Activity;
import android.app.Application;
import android.util.Pair;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.privonor.android.payments.data.AccessToken;
import com.privonor.android.payments.ui.utils.NavigationEvent;
import com.privonor.android.payments.ui.utils.NavigationEventManager;
import com.privonor.android.store.entity.request.payment.BrowserType;
import com.privonor.android.store.entity.request.payment.CustomParameters;
import com.privonor.android.store.entity.request.payment.DesktopSettings;
import com.privonor.android.store.entity.response.items.VirtualItemsResponse;
import com.privonor.android.store.entity.response.order.OrderResponse;
import com.privonor.android.store.entity.response.payment.CreateOrderResponse;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Billing client for the Privonor integration. It keeps the current connection state and holds the
 * integration config, the thread pool and a focus monitor. Most of its public surface is a set of
 * static forwarders to the private `_lambda$` methods.
 */
final class BillingClientImplPrivonor extends IBillingClientImpl {

    /**
     * Redirect target made of a scheme and a host. Either part may be null, so callers must check
     * each one before building a URI from it. Both fields are final, so an instance never changes
     * after construction.
     */
    public static final class RedirectUrl {
        @Nullable
        public final String scheme;
        @Nullable
        public final String host;

        /**
         * Stores both values as given. Nothing checks or normalises them, so a null or empty
         * scheme or host passes straight through.
         */
        public RedirectUrl(@Nullable String scheme, @Nullable String host) {
            this.scheme = scheme;
            this.host = host;
        }
    }

    public final static int DEFAULT_CODE = 0;
    /**
     * Math.abs turns the negative literal into the positive value 1881982296. The result is
     * negative only for Integer.MIN_VALUE, which this literal is not. Read it through
     * paymentRequestCode() so every place that matches a result uses the same number.
     */
    private final static int RC_PRIVONOR_PAYMENT = Math.abs(-1881982296);

    /**
     * Volatile so that a state assigned on one pool thread is seen by reads on other threads.
     * Volatile does not make a read-then-write sequence atomic. The field starts as the
     * Disconnected instance and must never be set to null.
     */
    @NonNull private volatile IBillingConnectionStatePrivonor connectionState = BillingConnectionStatePrivonor.Disconnected.getInstance();
    @NonNull private final Config.Integration.Privonor integration;
    @NonNull private final ThreadPool threadPool;
    @NonNull private final FocusMonitor focusMonitor;

    /**
     * Takes the thread pool from base instead of creating one. This client therefore shares that
     * pool's threads and lifetime with whatever else uses base.
     */
    public BillingClientImplPrivonor(@NonNull Config.Integration.Privonor integration, @NonNull BillingClientImplArgsBase<ConfigWithoutIntegration> base) {
        // Must run first, because Java requires the super call before any field is assigned.
        super(base);
        this.integration = integration;
        this.threadPool = base.getThreadPool();
        // Built on the application context rather than base.getContext(), so the monitor is not
        // tied to any single Activity. The cast assumes getApplicationContext() returns an
        // Application; any other Context throws ClassCastException here, during construction.
        this.focusMonitor = new FocusMonitor((Application)base.getContext().getApplicationContext());
    }

    // Static bridges to the lambda bodies used by the asynchronous flows.

    public static Either checkInvoiceStatusAsyncLambda231(AtomicReference reference, AccessToken token, Long invoiceId,
            Server.OrderStatusInfo info) {
        // Static forwarder. It passes all four arguments in the same order and returns the
        // target's result unchanged. The rest of the static forwarders in this class follow this
        // pattern unless a comment says otherwise.
        return lambda$checkInvoiceStatusAsync$231(reference, token, invoiceId, info);
    }

    public static String fetchVirtualItemsAsyncLambda200(LocaleInfo info) {
        return _lambda$fetchVirtualItemsAsync$200(info);
    }

    public static void queryProductDetailsAsyncLambda92(HashMap map, QueryProductDetailsParams.Signature signature,
            QueryProductsDetailsRequest request) {
        _lambda$queryProductDetailsAsync$92(map, signature, request);
    }

    public static boolean createQueryProductsDetailsRequestLambda211(QueryProductDetailsParams.Product product,
            FetchedVirtualItem item) {
        return _lambda$createQueryProductsDetailsRequest$211(product, item);
    }

    public static boolean validateAsyncLambda66(OrderResponse.Status status) {
        return _lambda$validateAsync$66(status);
    }

    public static String createOrderAsyncLambda193(String value) {
        return _lambda$createOrderAsync$193(value);
    }

    public static void launchBillingFlowLambda20(String message) {
        _lambda$launchBillingFlow$20(message);
    }

    public static CompletableFuture queryPurchasesAsyncLambda113(BillingClientImplPrivonor client,
            BillingConnectionStatePrivonor.IAuthenticated authenticated, AuthPayload payload, QueryPurchasesParams params,
            StartStopWatch watch) {
        // Instance targets cannot be called from a static method without an object, so the client
        // is passed explicitly as the first parameter. A null client fails here with
        // NullPointerException before the target runs.
        return client._lambda$queryPurchasesAsync$113(authenticated, payload, params, watch);
    }

    public static FetchedVirtualItem fetchVirtualItemsAsyncLambda203(VirtualItemsResponse response, Optional optional,
            VirtualItemsResponse.Item item) {
        return _lambda$fetchVirtualItemsAsync$203(response, optional, item);
    }

    public static void queryProductDetailsAsyncLambda88(String message) {
        _lambda$queryProductDetailsAsync$88(message);
    }

    public static BillingResult checkOrderStatusAsyncLambda237(BillingResult result) {
        return _lambda$checkOrderStatusAsync$237(result);
    }

    public static void createOrderAsyncLambda197(ProductDetails details, Consumer consumer, StartStopWatch watch,
            CompletableFuture future, BillingFlowParams params, ConfigWithoutIntegration.Payments.Activity activity,
            CreateOrderResponse response) {
        _lambda$createOrderAsync$197(details, consumer, watch, future, params, activity, response);
    }

    public static String fetchVirtualItemsAsyncLambda199(LocaleInfo info) {
        return _lambda$fetchVirtualItemsAsync$199(info);
    }

    public static void startConnectionLambda131(BillingClientImplPrivonor client, BillingClientStateListener listener,
            BillingResult result, ConfigWithoutIntegration.Common common, StartStopWatch watch) {
        // The arguments are reordered on the way through: the target takes (watch, result,
        // listener, common), not the order of this method's own parameters. Keep the two orders
        // separate when changing either signature. Swapping them can still compile whenever the
        // types line up.
        client._lambda$startConnection$131(watch, result, listener, common);
    }

    public static CompletableFuture consumeAsyncLambda47(BillingClientImplPrivonor client,
            IBillingConnectionStatePrivonor state, AuthPayload payload, ConsumeParams params, StartStopWatch watch,
            DecodedPurchaseTokenPrivonor purchaseToken) {
        return client._lambda$consumeAsync$47(state, payload, params, watch, purchaseToken);
    }

    public static void consumeAsyncLambda43(StartStopWatch watch) {
        _lambda$consumeAsync$43(watch);
    }

    public static Either createQueryProductsDetailsRequestLambda222(QueryProductDetailsParams params, boolean flag,
            Consumer consumer, StartStopWatch watch, Either either) {
        return _lambda$createQueryProductsDetailsRequest$222(params, flag, consumer, watch, either);
    }

    public static void createOrderAsyncLambda178(CustomParameters.Builder builder, NonEmptyString value) {
        _lambda$createOrderAsync$178(builder, value);
    }

    /**
     * Either, Optional, List, CompletableFuture and Consumer appear here as raw types. The
     * compiler cannot check what they carry, so a wrong element type only shows up inside the
     * target, at run time.
     */
    public static void launchBillingFlowLambda4(CompletableFuture future, BillingResult result) {
        _lambda$launchBillingFlow$4(future, result);
    }

    public static void queryProductDetailsAsyncLambda80(BillingClientImplPrivonor client,
            ProductDetailsResponseListener listener, BillingResult result) {
        client._lambda$queryProductDetailsAsync$80(listener, result);
    }

    public static QueryProductsDetailsRequest queryProductDetailsAsyncLambda91(BillingClientImplPrivonor client,
            QueryProductDetailsParams params, ConfigWithoutIntegration.Common common, StartStopWatch watch,
            QueryProductDetailsParams.Signature signature, Either either) {
        return client._lambda$queryProductDetailsAsync$91(params, common, watch, signature, either);
    }

    public static void launchBillingFlowLambda3(StartStopWatch watch) {
        _lambda$launchBillingFlow$3(watch);
    }

    public static boolean authenticateAsyncLambda157(BillingClientImplPrivonor client, int requestCode, int resultCode,
            String source) {
        return client._lambda$authenticateAsync$157(requestCode, resultCode, source);
    }

    public static Config.Integration.Privonor integrationOf(BillingClientImplPrivonor client) {
        // Gives static code read access to the private integration field. The field is final and
        // was set in the constructor, so the value is the same on every call.
        return client.integration;
    }

    public static void validateAsyncLambda73(Either either, ValidateResponseListener listener) {
        _lambda$validateAsync$73(either, listener);
    }

    public static Either createQueryProductsDetailsRequestLambda219(Either either, Either other) {
        return _lambda$createQueryProductsDetailsRequest$219(either, other);
    }

    public static void consumeAsyncLambda45(String message) {
        _lambda$consumeAsync$45(message);
    }

    public static void getAuthenticationTokenLambda146(StartStopWatch watch) {
        _lambda$getAuthenticationToken$146(watch);
    }

    public static ThreadPool threadPoolOf(BillingClientImplPrivonor client) {
        // Same as integrationOf, but for the pool taken from base in the constructor.
        return client.threadPool;
    }

    public static void consumeAsyncLambda42(String message) {
        _lambda$consumeAsync$42(message);
    }

    public static Optional launchBillingFlowLambda6(ConfigWithoutIntegration.Payments.EventListeners listeners) {
        return _lambda$launchBillingFlow$6(listeners);
    }

    public static void authenticateAsyncLambda153(BillingClientImplPrivonor client, Purchase purchase) {
        client._lambda$authenticateAsync$153(purchase);
    }

    public static void startConnectionLambda139(CompletableFuture future) {
        _lambda$startConnection$139(future);
    }

    public static int paymentRequestCode() {
        // The only way to read RC_PRIVONOR_PAYMENT outside this class. Code that launches a payment
        // and code that checks its result should both call this, so the two codes cannot drift
        // apart.
        return RC_PRIVONOR_PAYMENT;
    }

    public static void validateAsyncLambda67(StartStopWatch watch, CompletableFuture future, ValidateParams params,
            DecodedPurchaseTokenPrivonor purchaseToken, Long orderId, OrderResponse response) {
        _lambda$validateAsync$67(watch, future, params, purchaseToken, orderId, response);
    }

    public static void queryProductDetailsAsyncLambda87(IBillingConnectionStatePrivonor state) {
        _lambda$queryProductDetailsAsync$87(state);
    }

    public static CompletableFuture callCheckInvoiceStatusAsync(AccessToken token, Long invoiceId, boolean flag,
            AsyncRetryScheduler.RetryPolicy policy, AsyncRetryScheduler.Canceller canceller,
            InvoiceStatusListener listener, ThreadPool pool) {
        // Forwards to the private static checkInvoiceStatusAsync with the same seven arguments, in
        // the same order. The canceller and retry policy pass through untouched, so any retry and
        // cancel behaviour belongs to the target.
        return checkInvoiceStatusAsync(token, invoiceId, flag, policy, canceller, listener, pool);
    }

    public static void authenticateAsyncLambda163(StartStopWatch watch) {
        _lambda$authenticateAsync$163(watch);
    }

    public static void startConnectionLambda126(BillingClientImplPrivonor client, BillingClientStateListener listener,
            IBillingConnectionStatePrivonor state) {
        client._lambda$startConnection$126(listener, state);
    }

    public static void queryPurchasesAsyncLambda117(PurchasesResponseListener listener, BillingResult result) {
        _lambda$queryPurchasesAsync$117(listener, result);
    }

    public static void queryProductDetailsAsyncLambda98(BillingClientImplPrivonor client, Either either,
            ProductDetailsResponseListener listener) {
        client._lambda$queryProductDetailsAsync$98(either, listener);
    }

    public static CompletableFuture callCheckOrderStatusAsync(OrderInfo info, Long orderId, boolean firstFlag,
            boolean secondFlag, AsyncRetryScheduler.RetryPolicy policy, AsyncRetryScheduler.Canceller canceller,
            ThreadPool pool) {
        // The two boolean flags are adjacent and of the same type. Passing them in the wrong order
        // compiles but swaps their meaning in checkOrderStatusAsync.
        return checkOrderStatusAsync(info, orderId, firstFlag, secondFlag, policy, canceller, pool);
    }

    public static void queryPurchasesAsyncLambda114(Error error) {
        _lambda$queryPurchasesAsync$114(error);
    }

    public static void createOrderAsyncLambda181(CustomParameters.Builder builder, NonEmptyString value) {
        _lambda$createOrderAsync$181(builder, value);
    }

    public static void startConnectionLambda125(BillingClientStateListener listener, Error error) {
        _lambda$startConnection$125(listener, error);
    }

    public static Either callCreateBillingFlowResult(OrderInfo info, long orderId) {
        // The order id is a primitive long here, while the other order-related forwarders take a
        // boxed Long. A null Long unboxed to call this throws NullPointerException at the call
        // site.
        return createBillingFlowResult(info, orderId);
    }

    public static AsyncRetryScheduler.Canceller launchBillingFlowLambda1(BillingFlowCanceller canceller,
            BillingFlowCanceller other) {
        return _lambda$launchBillingFlow$1(canceller, other);
    }

    public static BillingResult authenticateAsyncLambda159(BillingClientImplPrivonor client, BillingResult result) {
        return client._lambda$authenticateAsync$159(result);
    }

    public static Error launchBillingFlowLambda18(ProductDetails details) {
        return _lambda$launchBillingFlow$18(details);
    }

    public static void startConnectionLambda138(BillingClientImplPrivonor client, CompletableFuture future, Pair pair) {
        client._lambda$startConnection$138(future, pair);
    }

    public static RedirectUrl callMakePaymentRedirectUrl(Activity activity, ConfigWithoutIntegration.Payments payments) {
        // Forwards to makePaymentRedirectUrl. The RedirectUrl it returns may hold a null scheme or
        // host.
        return makePaymentRedirectUrl(activity, payments);
    }

    public static Either validateAsyncLambda60(ValidateParams params, DecodedPurchaseTokenPrivonor purchaseToken) {
        return _lambda$validateAsync$60(params, purchaseToken);
    }

    public static void consumeAsyncLambda52(String message) {
        _lambda$consumeAsync$52(message);
    }

    public static void createOrderAsyncLambda180(CustomParameters.Builder builder, NonEmptyString value) {
        _lambda$createOrderAsync$180(builder, value);
    }

    public static void startConnectionLambda123(BillingClientStateListener listener) {
        _lambda$startConnection$123(listener);
    }

    public static Either checkOrderStatusAsyncLambda236(OrderInfo info, boolean flag, Server.OrderStatusInfo.Invoice invoice) {
        return _lambda$checkOrderStatusAsync$236(info, flag, invoice);
    }

    public static void launchBillingFlowLambda10(String message) {
        _lambda$launchBillingFlow$10(message);
    }

    public static void launchBillingFlowLambda35(BillingClientImplPrivonor client,
            ConfigWithoutIntegration.Payments.EventListeners listeners, Optional optional) {
        client._lambda$launchBillingFlow$35(listeners, optional);
    }

    public static void queryProductDetailsAsyncLambda77(String message) {
        _lambda$queryProductDetailsAsync$77(message);
    }

    public static void authenticateAsyncLambda162(String message) {
        _lambda$authenticateAsync$162(message);
    }

    public static void queryPurchasesAsyncLambda112(BillingClientImplPrivonor client, Either either) {
        client._lambda$queryPurchasesAsync$112(either);
    }

    public static CompletableFuture queryPurchasesAsyncLambda115(BillingClientImplPrivonor client,
            QueryPurchasesParams params, StartStopWatch watch, AuthPayload payload) {
        return client._lambda$queryPurchasesAsync$115(params, watch, payload);
    }

    public static void consumeAsyncLambda56(BillingClientImplPrivonor client, Either either,
            ConsumeResponseListener listener, ConsumeParams params) {
        client._lambda$consumeAsync$56(either, listener, params);
    }

    public static BillingResult startConnectionLambda143(BillingClientImplPrivonor client) {
        return client._lambda$startConnection$143();
    }

    public static void queryPurchasesAsyncLambda111(BillingClientImplPrivonor client,
            BillingConnectionStatePrivonor.IAuthenticated authenticated, CompletableFuture future) {
        client._lambda$queryPurchasesAsync$111(authenticated, future);
    }

    public static Optional fetchVirtualItemsAsyncLambda202(Optional optional) {
        return _lambda$fetchVirtualItemsAsync$202(optional);
    }

    public static AuthPayload authenticateAsyncLambda165(AuthPayload payload, Void ignored) {
        // The Void argument can only ever be null. It is accepted so that this method fits where a
        // result of type Void is handed on, and it is passed to the target as is.
        return _lambda$authenticateAsync$165(payload, ignored);
    }

    public static void consumeAsyncLambda55(Either either, ConsumeResponseListener listener, ConsumeParams params) {
        _lambda$consumeAsync$55(either, listener, params);
    }

    public static void launchBillingFlowLambda29(BillingClientImplPrivonor client,
            ConfigWithoutIntegration.Payments.EventListeners.ILoadedListener listener, NavigationEvent event) {
        client._lambda$launchBillingFlow$29(listener, event);
    }

    public static void queryProductDetailsAsyncLambda78(StartStopWatch watch) {
        _lambda$queryProductDetailsAsync$78(watch);
    }

    public static void getBillingConfigAsyncLambda76(BillingConfigResponseListener listener) {
        _lambda$getBillingConfigAsync$76(listener);
    }

    public static DesktopSettings createOrderAsyncLambda186(
            com.privonor.android.store.entity.request.payment.UiDesktopProjectSettingHeader header, Boolean flag) {
        // Takes the flag as a boxed Boolean. A null flag reaches the target unchanged; this method
        // does not unbox it.
        return _lambda$createOrderAsync$186(header, flag);
    }

    public static void getAuthenticationTokenLambda149(Either either, IAuthenticationTokenCallback callback) {
        _lambda$getAuthenticationToken$149(either, callback);
    }

    public static NavigationEventManager.IEventListener launchBillingFlowLambda30(BillingClientImplPrivonor client,
            ConfigWithoutIntegration.Payments.EventListeners.ILoadedListener listener) {
        return client._lambda$launchBillingFlow$30(listener);
    }

    public static Optional launchBillingFlowLambda28(ConfigWithoutIntegration.Payments.EventListeners listeners) {
        return _lambda$launchBillingFlow$28(listeners);
    }

    public static Either createQueryProductsDetailsRequestLambda218(Either either, List list) {
        return _lambda$createQueryProductsDetailsRequest$218(either, list);
    }

    public static Either authenticateAsyncLambda167(BillingClientImplPrivonor client,
            Config.Integration.Privonor.Authentication authentication, Consumer consumer,
            BillingConnectionStatePrivonor.IAuthenticated authenticated, AuthPayload payload) {
        return client._lambda$authenticateAsync$167(authentication, consumer, authenticated, payload);
    }

    public static void queryProductDetailsAsyncLambda93(HashMap map, QueryProductDetailsParams.Signature signature) {
        _lambda$queryProductDetailsAsync$93(map, signature);
    }

    public static CompletableFuture consumeAsyncLambda51(BillingClientImplPrivonor client, ConsumeParams params,
            StartStopWatch watch, AuthPayload payload) {
        return client._lambda$consumeAsync$51(params, watch, payload);
    }

    public static void launchBillingFlowLambda15(BillingClientImplPrivonor client, StartStopWatch watch,
            Supplier supplier, ConfigWithoutIntegration.Payments.EventListeners listeners, Either either) {
        client._lambda$launchBillingFlow$15(watch, supplier, listeners, either);
    }

    public static Either createQueryProductsDetailsRequestLambda213(List list, FetchedVirtualItem item) {
        return _lambda$createQueryProductsDetailsRequest$213(list, item);
    }

    public static PrivonorEventManager.ListenerResult authenticateAsyncLambda155() {
        return _lambda$authenticateAsync$155();
    }

    public static Either validateAsyncLambda61() {
        return _lambda$validateAsync$61();
    }

    public static Either authenticateAsyncLambda170(Consumer consumer, StartStopWatch watch, Either either) {
        return _lambda$authenticateAsync$170(consumer, watch, either);
    }

    public static void queryProductDetailsAsyncLambda81(BillingClientImplPrivonor client,
            ProductDetailsResponseListener listener, BillingResult result) {
        client._lambda$queryProductDetailsAsync$81(listener, result);
    }

    public static void launchBillingFlowLambda40(BillingClientImplPrivonor client,
            ConfigWithoutIntegration.Payments payments, String value, Activity activity, boolean flag,
            ConfigWithoutIntegration.Common common, AsyncRetryScheduler.Canceller canceller, StartStopWatch watch,
            BillingFlowCallback callback, Either either) {
        // Ten arguments are passed through in declaration order. Several of them share a type with
        // a neighbour, such as the Payments and Common configs or the canceller and watch.
        // Reordering either signature needs the same care as startConnectionLambda131.
        client._lambda$launchBillingFlow$40(payments, value, activity, flag, common, canceller, watch, callback, either);
    }

    public static void launchBillingFlowLambda34(BillingClientImplPrivonor client,
            ConfigWithoutIntegration.Payments.EventListeners listeners, List list) {
        client._lambda$launchBillingFlow$34(listeners, list);
    }

    public static CompletableFuture queryProductDetailsAsyncLambda86(BillingClientImplPrivonor client, Optional optional,
            BillingConnectionStatePrivonor.Authenticated authenticated, ConfigWithoutIntegration.Common common,
            StartStopWatch watch) {
        return client._lambda$queryProductDetailsAsync$86(optional, authenticated, common, watch);
    }

    public static Optional createOrderAsyncLambda173(ConfigWithoutIntegration.Common common) {
        return _lambda$createOrderAsync$173(common);
    }

    public static void validateAsyncLambda74(BillingClientImplPrivonor client, Either either,
            ValidateResponseListener listener) {
        client._lambda$validateAsync$74(either, listener);
    }

    public static Either authenticateAsyncLambda168(BillingClientImplPrivonor client,
            Config.Integration.Privonor.Authentication authentication, Consumer consumer,
            BillingConnectionStatePrivonor.IAuthenticated authenticated, Either either) {
        return client._lambda$authenticateAsync$168(authentication, consumer, authenticated, either);
    }

    public static CompletableFuture authenticateAsyncLambda151(BillingClientImplPrivonor client,
            Config.Integration.Privonor.Authentication authentication) {
        return client._lambda$authenticateAsync$151(authentication);
    }

    public static void startConnectionLambda130(StartStopWatch watch) {
        _lambda$startConnection$130(watch);
    }

    public static void validateAsyncLambda68(BillingClientImplPrivonor client, StartStopWatch watch,
            CompletableFuture future, ValidateParams params, Pair pair) {
        client._lambda$validateAsync$68(watch, future, params, pair);
    }

    public static Either createQueryProductsDetailsRequestLambda215(List list, QueryProductDetailsParams.Product product,
            boolean flag, List other) {
        return _lambda$createQueryProductsDetailsRequest$215(list, product, flag, other);
    }

    public static void queryProductDetailsAsyncLambda102(BillingClientImplPrivonor client,
            ProductDetailsResponseListener listener) {
        client._lambda$queryProductDetailsAsync$102(listener);
    }

    public static void launchBillingFlowLambda7(BillingClientImplPrivonor client,
            ConfigWithoutIntegration.Payments.EventListeners.ILoadedListener listener, NavigationEvent event) {
        client._lambda$launchBillingFlow$7(listener, event);
    }

    public static String checkInvoiceStatusAsyncLambda230(Pair pair) {
        return _lambda$checkInvoiceStatusAsync$230(pair);
    }

    public static void queryPurchasesAsyncLambda110(StartStopWatch watch) {
        _lambda$queryPurchasesAsync$110(watch);
    }

    public static BrowserType createOrderAsyncLambda190(
            ConfigWithoutIntegration.Payments.Activity.TrustedWebActivity activity) {
        return _lambda$createOrderAsync$190(activity);
    }

    public static void launchBillingFlowLambda5(boolean flag) {
        _lambda$launchBillingFlow$5(flag);
    }

    public static void queryPurchasesAsyncLambda106(String message) {
        _lambda$queryPurchasesAsync$106(message);
    }

    public static void launchBillingFlowLambda36(BillingClientImplPrivonor client, Either either, Supplier supplier,
            ConfigWithoutIntegration.Payments.EventListeners listeners) {
        client._lambda$launchBillingFlow$36(either, supplier, listeners);
    }

    public static void acknowledgePurchaseLambda41(AcknowledgePurchaseResponseListener listener) {
        _lambda$acknowledgePurchase$41(listener);
    }

    public static void validateAsyncLambda63(CompletableFuture future, Error error) {
        _lambda$validateAsync$63(future, error);
    }

    public static void launchBillingFlowLambda37(BillingClientImplPrivonor client, Either either, Supplier supplier,
            ConfigWithoutIntegration.Payments.EventListeners listeners) {
        client._lambda$launchBillingFlow$37(either, supplier, listeners);
    }

    /**
     * Takes no arguments and calls no instance state. It returns whatever future the target
     * builds.
     */
    public static CompletableFuture consumeAsyncLambda48() {
        return _lambda$consumeAsync$48();
    }

    public static void validateAsyncLambda64(CompletableFuture future, ValidateParams params, Error error) {
        _lambda$validateAsync$64(future, params, error);
    }

    public static void queryPurchasesAsyncLambda120(BillingClientImplPrivonor client, Either either,
            PurchasesResponseListener listener) {
        client._lambda$queryPurchasesAsync$120(either, listener);
    }

    public static Either checkInvoiceStatusAsyncLambda234(Long invoiceId, Either either) {
        return _lambda$checkInvoiceStatusAsync$234(invoiceId, either);
    }

    public static List createQueryProductsDetailsRequestLambda212(List list, ProductDetails details) {
        return _lambda$createQueryProductsDetailsRequest$212(list, details);
    }

    public static void queryProductDetailsAsyncLambda100(BillingClientImplPrivonor client,
            QueryProductDetailsParams.Signature signature, StartStopWatch watch,
            ProductDetailsResponseListener listener, QueryProductsDetailsRequest request) {
        client._lambda$queryProductDetailsAsync$100(signature, watch, listener, request);
    }

    public static void queryProductDetailsAsyncLambda79(ProductDetailsResponseListener listener, BillingResult result) {
        _lambda$queryProductDetailsAsync$79(listener, result);
    }

    public static void authenticateAsyncLambda152(BillingClientImplPrivonor client, Purchase purchase) {
        client._lambda$authenticateAsync$152(purchase);
    }

    public static String createQueryProductsDetailsRequestLambda210(FetchedVirtualItem item) {
        return _lambda$createQueryProductsDetailsRequest$210(item);
    }

}
