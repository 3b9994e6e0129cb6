package com.privonor.android.mobile;

import android.content.Context;
import android.util.Pair;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privonor.android.inventory.XInventory;
import com.privonor.android.login.util.AnalyticsUtils;
import com.privonor.android.payments.data.AccessToken;
import com.privonor.android.store.entity.request.payment.BrowserType;
import com.privonor.android.store.entity.request.payment.CustomParameters;
import com.privonor.android.store.entity.request.payment.TrackingId;
import com.privonor.android.store.entity.response.common.Price;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Supplier;
import java.util.stream.Collectors;

/**
 * Holds the connection state and moves it from Disconnected to Connected to Authenticated. The
 * field is volatile so lock-free reads see the latest state, and authenticateAsync replaces it
 * only while holding the instance lock.
 */
final class BillingClientImplPrivonor extends IBillingClientImpl {
    @NonNull
    private final Config.Integration.Privonor integration;
    @NonNull
    private final FocusMonitor focusMonitor;
    @NonNull
    private final ThreadPool threadPool;
    // May be an instance of:
    // - BillingConnectionStatePrivonor.Disconnected
    // - BillingConnectionStatePrivonor.Connected
    // - BillingConnectionStatePrivonor.Authenticated
    @NonNull
    private volatile IBillingConnectionStatePrivonor connectionState = BillingConnectionStatePrivonor.Disconnected.getInstance();

    @AnyThread
    @NonNull
    private static QueryProductsDetailsRequest createQueryProductsDetailsRequest(@NonNull QueryProductDetailsParams params, @NonNull CompletableFuture<Either<BillingResult, List<FetchedVirtualItem>>> fetchFuture, boolean isAuthenticated, @NonNull ThreadPool threadPool, @Nullable final Consumer<StartStopWatch> perfCallback) {
        // A stopwatch is created only when someone will receive it.
        final StartStopWatch sw = perfCallback != null ? new StartStopWatch() : null;
        // The perf callback runs only when the fetch succeeds. A failed fetch passes its result
        // through without calling it.
        final CompletableFuture<Either<BillingResult, List<ProductDetails>>> f = FutureUtils.map(fetchFuture, either ->
                either.mapRight(fetchedVirtualItems -> {
                    // Each fetched item is looked up by its SKU. The supplier builds details from
                    // the item, using the requested locale, regular priority and the
                    // authentication flag. Output order follows fetch order.
                    final List<ProductDetails> completeList = fetchedVirtualItems.stream().map(item ->
                            IBillingLibStoreManagers.onceClearedCache().getProductDetailsById(
                                    item.getSku(),
                                    () -> ProductDetailsImplPrivonor.createFromFetchedVirtualItem(
                                            item,
                                            params.getLocale(),
                                            ProductDetails.REGULAR_PRIORITY,
                                            isAuthenticated))
                    ).collect(Collectors.toList());
                    if (sw != null) {
                        perfCallback.accept(sw);
                    }
                    return completeList;
                }), threadPool.getExecutorService());
        return new QueryProductsDetailsRequest(f);
    }

    @AnyThread
    @NonNull
    private IBillingConnectionStatePrivonor getBillingConnectionStateInternal() {
        return this.connectionState;
    }

    @AnyThread
    @NonNull
    private CompletableFuture<Either<BillingResult, AuthPayload>> authenticateAsync(@Nullable Consumer<StartStopWatch> perfCallback) {
        final StartStopWatch sw = perfCallback != null ? new StartStopWatch() : null;
        final Config.Integration.Privonor.Authentication authCfg = this.integration.getAuthentication();
        final AsyncRetryScheduler.RetryPolicy retryPolicy = AsyncRetryScheduler.RetryPolicy.fromRetryPolicies(getConfig()
                .getCommon().getRetryPolicies(), AsyncRetryScheduler.RetryPolicies::getAuthenticationSingle, AsyncRetryScheduler.RetryPolicies::getAuthenticationMultiple);

        final CompletableFuture<Either<BillingResult, AuthPayload>> authFuture;
        // The state check and the state swap happen under one lock. Without it, two concurrent
        // callers could both see Connected, each start its own authentication, and each build an
        // event manager.
        synchronized (this) {
            final IBillingConnectionStatePrivonor connectionState = getBillingConnectionStateInternal();
            // A left value is a future that is returned unchanged and leaves the state alone. A
            // right value is a new state that gets installed, and its authentication result is
            // then validated.
            final Either<CompletableFuture<Either<BillingResult, AuthPayload>>, BillingConnectionStatePrivonor.IAuthenticated> initResult;
            if (connectionState instanceof BillingConnectionStatePrivonor.Connected) {
                final BillingConnectionStatePrivonor.Connected csConnected = (BillingConnectionStatePrivonor.Connected) connectionState;
                Logger.debug("Performing initial authentication.");

                // Authentication starts as soon as this future is created, with retries taken from
                // the common authentication retry policies. The state built below only carries the
                // future and does not wait for it.
                final CompletableFuture<Either<BillingResult, AuthPayload>> f = FutureUtils.runWithRetry(
                        () -> authenticateFromPayload(authCfg),
                        retryPolicy,
                        threadPool.getExecutorService());

                // Initialize the event manager, if event support is enabled.
                final PrivonorEventManager eventManager;
                final PrivonorPurchaseManager purchasesQueryManager;
                final Optional<Config.Integration.Privonor.Events> events = Optional.ofNullable(integration.getEvents());
                if (events.isPresent()) {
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

                    eventManager = new PrivonorEventManager(getConfig().getCommon(), focusMonitor, threadPool);

                    // The default query profile is applied only when a default period is
                    // configured. With a null period, the event manager gets no infinite profile.
                    if (events.get().getDefaultQueryPeriod() != null) {
                        eventManager.applyQueryProfile("__internal_default_query_profile__", EventQueryProfile.createInfinite(events.get().getDefaultQueryPeriod()));
                    }

                    // Purchases found through events reach the app listener through
                    // schedulePurchaseUpdate, which calls it on the main thread.
                    purchasesQueryManager = new PrivonorPurchaseManagerEvents(events.get(), eventManager, this::schedulePurchaseUpdate);

                    if (events.get().getEventListener() != null) {
                        eventManager.addListener(ev -> forwardEventToListener(events.get(), ev));
                    }
                } else {
                    // Events not enabled, fall back to querying the inventory.
                    purchasesQueryManager = new PrivonorPurchaseManagerInventory(
                            50,
                            this::onInventoryPurchasesUpdated);
                    eventManager = null;
                }
                Logger.debug("Purchase query manager: " + purchasesQueryManager.getClass().getSimpleName());
                // The new state keeps the connected state it came from, the in-flight
                // authentication future, the purchase query manager and a store manager for the
                // authentication project id. The event manager is null when events are disabled.
                final BillingConnectionStatePrivonor.Authenticated csAuthenticated = new BillingConnectionStatePrivonor.Authenticated(
                        csConnected,
                        FutureUtils.mapLeft(f, left -> left, threadPool.getExecutorService()),
                        eventManager,
                        purchasesQueryManager,
                        new PrivonorStoreManager(integration.getAuthentication().getProjectId()));

                initResult = Either.right(csAuthenticated);
            } else if (connectionState instanceof BillingConnectionStatePrivonor.IAuthenticated) {
                final BillingConnectionStatePrivonor.IAuthenticated csAuthenticated = (BillingConnectionStatePrivonor.IAuthenticated) connectionState;
                Logger.debug("Already authenticated, re-using current state (or re-authenticating if needed)");
                final CompletableFuture<Either<BillingResult, AuthPayload>> futAuthorized = csAuthenticated.getAuthFuture();
                // After the previous authentication finishes, reauthentication is chained onto its
                // result. A failed previous result stays a failure, because flatMapRight skips
                // reauthenticateAsync for a left value.
                if (futAuthorized.isDone()) {
                    final BillingConnectionStatePrivonor.IAuthenticated updatedState =
                            csAuthenticated.withAuthFutureI(
                                    FutureUtils.flatMapRight(futAuthorized, payload ->
                                            FutureUtils.runWithRetry(
                                                    () -> reauthenticateAsync(payload),
                                                    retryPolicy,
                                                    threadPool.getExecutorService()), threadPool.getExecutorService()));
                    initResult = Either.right(updatedState);
                } else {
                    // While the current authentication is still running, every caller shares that
                    // same future and no new request is made.
                    initResult = Either.left(futAuthorized);
                }
            } else {
                // In any other state, such as Disconnected, the caller gets an already completed
                // failure and nothing else runs.
                final BillingResult err = BillingResult.forWrongState("Authentication", BillingConnectionStatePrivonor.Connected.getStaticName(), connectionState);
                initResult = Either.left(FutureUtils.completedAsLeft(err));
            }

            // A new authenticated state becomes the current one, and its authentication result is checked.
            authFuture = initResult.getLeftOr(state -> {
                // The state is installed before its future completes, so a later call sees an
                // authenticated state and takes the reuse branch.
                this.connectionState = state;
                // A successful payload is checked against the installed state and the
                // authentication config, so a right value can still turn into a failure here.
                return FutureUtils.flatMapRight(state.getAuthFuture(), payload ->
                        CompletableFuture.completedFuture(validateAuthPayload(state, authCfg, payload)),
                        threadPool.getExecutorService());
            });

            // With a perf callback, the stopwatch spans the whole call, including retries and
            // validation. The callback runs on success and on failure, and both results pass
            // through unchanged.
            if (perfCallback != null) {
                return FutureUtils.map(authFuture, e -> {
                    perfCallback.accept(sw);
                    return e;
                }, threadPool.getExecutorService());
            }
        }
        return authFuture;
    }

    /**
     * Each access method passes its arguments unchanged to the member of the same name and returns
     * that member's result.
     */
    public static Error accessValidateParamsError(ValidateParams params) {
        return validateParamsError(params);
    }

    public static boolean accessIsExpectedInvoice(Long invoiceId, Server.OrderStatusInfo.Invoice invoice) {
        return isExpectedInvoice(invoiceId, invoice);
    }

    public static void accessOnInventoryPurchasesUpdated(BillingClientImplPrivonor privonor) {
        privonor.onInventoryPurchasesUpdated();
    }

    public static CompletableFuture accessWrapPurchasesFuture(CompletableFuture future) {
        return wrapPurchasesFuture(future);
    }

    public static void accessConsumeWithDecodedToken(ConsumeResponseListener listener, ConsumeParams params, DecodedPurchaseToken token) {
        consumeWithDecodedToken(listener, params, token);
    }

    public static void accessCompleteStartFuture(CompletableFuture future, Void ignored) {
        completeStartFuture(future, ignored);
    }

    public static Error accessLaunchBillingFlowError(String message) {
        return launchBillingFlowError(message);
    }

    public static void accessLogBillingFlowStep(String message) {
        logBillingFlowStep(message);
    }

    public static TrackingId accessCreateTrackingId(NonEmptyString string) {
        return createTrackingId(string);
    }

    public static Either accessFinishVirtualItemsFetch(Consumer consumer, StartStopWatch watch, Optional optional) {
        return finishVirtualItemsFetch(consumer, watch, optional);
    }

    // Returns true when the paged fetching should stop.
    @AnyThread
    private static boolean checkIfAuthenticatedForPagedFetcher(int offset, int limit,
            @NonNull IBillingConnectionStatePrivonor state, @NonNull String logTag) {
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
        Logger.debug("Requesting invoice status (expected_invoice_id=%s)..",
                Optional.ofNullable(expectedInvoiceId).map(String::valueOf).orElse("n/a"));
        // With no retry policy given, the default retry profile is used.
        final AsyncRetryScheduler.RetryPolicy policy = retryPolicy == null
                ? AsyncRetryScheduler.RetryPolicy.fromProfile(RetryProfile.getDefault()) : retryPolicy;
        final AtomicReference reference = new AtomicReference<>();
        // The exhaustion handler wraps the caller's onExhausted with the token and the expected
        // invoice id. A received invoice still goes through checkReceivedInvoice before it is
        // returned.
        return FutureUtils.map(AsyncRetryScheduler.run(policy.withOnExhausted(() -> onInvoiceStatusRetriesExhausted(token, expectedInvoiceId, onExhausted)),
                canceller, () -> requestInvoiceStatusAsync(token, expectedInvoiceId, invoiceFlag, threadPool, reference)),
                result -> result.mapRight(invoice -> checkReceivedInvoice(expectedInvoiceId, invoice)),
                threadPool.getExecutorService());
    }

    private static CompletableFuture<Either<BillingResult, List<Purchase>>> checkOrderStatusAsync(@NonNull OrderInfo info,
            @Nullable Long expectedInvoiceId, boolean invoiceFlag, boolean orderFlag, @Nullable AsyncRetryScheduler.RetryPolicy retryPolicy,
            @Nullable AsyncRetryScheduler.Canceller canceller, @NonNull ThreadPool threadPool) {
        Logger.debug("Requesting order status (order_id=%d sku=%s)..", Long.valueOf(info.orderId), info.skuNe);
        final Supplier<BillingResult> onExhausted = () -> onOrderStatusRetriesExhausted(info, orderFlag);
        // A failed invoice check is passed through as is. A successful one builds the purchase
        // from the invoice id together with the order info.
        return FutureUtils.map(checkInvoiceStatusAsync(info.accessToken, expectedInvoiceId, invoiceFlag, retryPolicy, canceller, onExhausted, threadPool),
                result -> {
                    if (result.isLeft()) {
                        return Either.left(result.getLeft());
                    }
                    return createBillingFlowResult(info, result.getRight().id);
                }, threadPool.getExecutorService());
    }

    private static Either<BillingResult, List<Purchase>> createBillingFlowResult(@NonNull OrderInfo info, long invoiceId) {
        // This never throws. A missing signature or any exception becomes a failed result, and on
        // success the single purchase is wrapped in a one-element list.
        try {
            final UUID signature = Purchase.generateSignature(invoiceId, info.orderId);
            if (signature != null) {
                return Purchase.createForPrivonor(info.skuNe, signature, invoiceId, info.orderId, info.developerPayload,
                        info.externalTransactionId, info.obfuscatedAccountId, info.obfuscatedProfileId, null, null)
                        .mapRight(Collections::singletonList);
            }
            return Either.left(Error.of("Failed to generate a signature for a payment result (sku=%s invoice_id=%d order_id=%d)",
                    info.skuNe, Long.valueOf(invoiceId), Long.valueOf(info.orderId)).toBillingResult());
        } catch (Exception e) {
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
        final StartStopWatch sw = perfCallback != null ? new StartStopWatch() : null;
        // The method returns at once. The order is created on the thread pool, and the returned
        // future is handed to createOrderInBackground instead of being completed here.
        final CompletableFuture<Either<BillingResult, OrderInfo>> result = new CompletableFuture<>();
        final ProductDetails productDetails = productDetailsParams.getProductDetails();
        CompletableFuture.runAsync(() -> createOrderInBackground(productDetails, paymentsConfig, context, callerTag, commonConfig,
                billingFlowParams, activityConfig, storeManager, result, perfCallback, sw, threadPool), threadPool.getExecutorService());
        return result;
    }

    public static void accessOnConsumeResult(BillingResult result) {
        onConsumeResult(result);
    }

    public static QueryProductsDetailsRequest accessCreateProductDetailsRequestForState(BillingClientImplPrivonor privonor, QueryProductDetailsParams params,
            ConfigWithoutIntegration.Common common, StartStopWatch watch, QueryProductDetailsParams.Signature signature,
            BillingConnectionStatePrivonor.AuthenticatedWithProducts products) {
        return privonor.createProductDetailsRequestForState(params, common, watch, signature, products);
    }

    public static void accessConnectWithPayments(BillingClientImplPrivonor privonor, ConfigWithoutIntegration.Payments payments,
            CompletableFuture future) {
        privonor.connectWithPayments(payments, future);
    }

    public static BillingResult accessVirtualItemsFetchStoppedResult() {
        return virtualItemsFetchStoppedResult();
    }

    public static void accessOnConnectionSetUp(BillingClientImplPrivonor privonor, BillingClientStateListener listener, Optional optional) {
        privonor.onConnectionSetUp(listener, optional);
    }

    public static List accessMergeProductLists(List list, List otherList) {
        return mergeProductLists(list, otherList);
    }

    public static Optional accessFindExpectedInvoice(List list, AtomicReference reference, AccessToken token) {
        return findExpectedInvoice(list, reference, token);
    }

    public static void accessCompleteConnectionWithPair(Pair pair, CompletableFuture future) {
        completeConnectionWithPair(pair, future);
    }

    public static String accessOrderLocaleOf(LocaleInfo info) {
        return orderLocaleOf(info);
    }

    public static void accessLogQueryProductDetails(String message) {
        logQueryProductDetails(message);
    }

    public static void accessOnConnectionAuthenticated(BillingClientImplPrivonor privonor, BillingClientStateListener listener, StartStopWatch watch,
            ConfigWithoutIntegration.Common common, Either either) {
        privonor.onConnectionAuthenticated(listener, watch, common, either);
    }

    public static void accessApplyTrackingId(CustomParameters.Builder builder, TrackingId id) {
        applyTrackingId(builder, id);
    }

    @AnyThread
    @NonNull
    private static CompletableFuture<Either<BillingResult, List<FetchedVirtualItem>>> fetchVirtualItemsAsync(int pageSize,
            @Nullable LocaleInfo localeInfo, @NonNull BiFunction<Integer, Integer, Boolean> stopCondition,
            @NonNull PrivonorStoreManager storeManager, boolean fetchFlag, boolean requestGeoLocale, @NonNull ThreadPool threadPool,
            @Nullable Consumer<StartStopWatch> perfCallback) {
        final StartStopWatch sw = perfCallback != null ? new StartStopWatch() : null;
        // The page size is clamped to [0, 50].
        final int clampedPageSize = Math.max(0, Math.min(pageSize, 50));
        final Object[] logArgs = new Object[2];
        // A null locale sends null language and country, and "n/a" is logged.
        final Optional<LocaleInfo> locale = Optional.ofNullable(localeInfo);
        final String language = locale.map(LocaleInfo::getLanguage).orElse(null);
        final String country = locale.map(LocaleInfo::getCountry).orElse(null);
        logArgs[0] = locale.map(LocaleInfo::toString).orElse("n/a");
        logArgs[1] = requestGeoLocale;
        Logger.debug("Fetching all virtual items (requested_locale=%s request_geo_locale=%s)", logArgs);
        // Each page request gets the stop condition, so paging can end early. The pages are
        // combined by finishVirtualItemsFetch, which also reports the timing.
        return FutureUtils.map(PagedFetcher.fetch(clampedPageSize, threadPool.getExecutorService(),
                (offset, limit) -> fetchVirtualItemsPage(stopCondition, storeManager, language, country, requestGeoLocale, fetchFlag, locale, threadPool, offset, limit)),
                result -> finishVirtualItemsFetch(perfCallback, sw, result), threadPool.getExecutorService());
    }

    public static Either accessValidateAuthPayload(BillingConnectionStatePrivonor.IAuthenticated authenticated,
            Config.Integration.Privonor.Authentication authentication, AuthPayload payload) {
        return validateAuthPayload(authenticated, authentication, payload);
    }

    public static void accessRespondToPurchaseHistoryQuery(PurchaseHistoryResponseListener listener) {
        respondToPurchaseHistoryQuery(listener);
    }

    public static CompletableFuture accessReauthenticateAsync(BillingClientImplPrivonor privonor, AuthPayload payload) {
        return privonor.reauthenticateAsync(payload);
    }

    public static Server.OrderStatusInfo.Invoice accessCheckReceivedInvoice(Long invoiceId, Server.OrderStatusInfo.Invoice invoice) {
        return checkReceivedInvoice(invoiceId, invoice);
    }

    public static Optional accessToOptionalPrice(Price price) {
        return toOptionalPrice(price);
    }

    public static void accessOnConnectionResult(BillingClientImplPrivonor privonor, BillingClientStateListener listener, BillingResult result,
            ConfigWithoutIntegration.Common common, StartStopWatch watch) {
        // The parameters reach onConnectionResult in a different order from the one this method
        // takes: watch, listener, config, result.
        privonor.onConnectionResult(watch, listener, common, result);
    }

    public static void accessAddCustomParameter(CustomParameters.Builder builder, NonEmptyString string) {
        addCustomParameter(builder, string);
    }

    public static void accessNotifyBillingFlowResult(BillingClientImplPrivonor privonor, Either either, Supplier supplier,
            ConfigWithoutIntegration.Payments.EventListeners listeners) {
        privonor.notifyBillingFlowResult(either, supplier, listeners);
    }

    public static void accessNotifyConnectionListener(BillingClientStateListener listener) {
        notifyConnectionListener(listener);
    }

    public static void accessOnProductDetailsUnavailable(ProductDetailsResponseListener listener) {
        onProductDetailsUnavailable(listener);
    }

    public static void accessLogStartConnection(String message) {
        logStartConnection(message);
    }

    public static void accessOnProductDetailsRequested(BillingClientImplPrivonor privonor, ProductDetailsResponseListener listener) {
        privonor.onProductDetailsRequested(listener);
    }

    public static void accessReportQueryProductDetailsTime(StartStopWatch watch) {
        reportQueryProductDetailsTime(watch);
    }

    public static void accessLogBillingFlowMessage(String message) {
        logBillingFlowMessage(message);
    }

    @AnyThread
    @NonNull
    private static Either<BillingResult, AuthPayload> initPrivonor(@NonNull AuthPayload.WithNewToken authPayloadWithNewToken, @NonNull ProjectId loginProjectId, @NonNull ConfigWithoutIntegration.Analytics analyticsConfig, @Nullable Consumer<StartStopWatch> perfCallback) {
        final StartStopWatch sw = perfCallback != null ? new StartStopWatch() : null;
        final AuthToken newToken = authPayloadWithNewToken.authenticatorWithToken.authToken;
        // Analytics parameters are set before the inventory is initialized with the new token. A
        // failure in either step becomes a failed result, and the perf callback is then skipped.
        try {
            initPrivonorAnalytics(analyticsConfig);
            XInventory.init(loginProjectId.value, newToken.getToken());
        } catch (Exception e) {
            return Either.left(Error.of(e, "Failed to initialize Privonor subsystems").toBillingResult());
        }
        Logger.verbose("Initialized Privonor subsystems.");
        if (perfCallback != null) {
            perfCallback.accept(sw);
        }
        // The payload carrying the new token is returned as is when initialization succeeds.
        return Either.right(authPayloadWithNewToken);
    }

    // Sets Privonor analytics parameters.
    private static void initPrivonorAnalytics(@NonNull ConfigWithoutIntegration.Analytics analyticsConfig) {
        // A missing game engine or engine version is sent as an empty string.
        final String ge = Optional.ofNullable(analyticsConfig.getGameEngine()).orElse("");
        final String gev = Optional.ofNullable(analyticsConfig.getGameEngineVersion()).orElse("");

        // The same four values are set on the login, store, inventory and payments analytics
        // helpers, so all of them report alike.
        AnalyticsUtils.setSdk("mobile");
        AnalyticsUtils.setSdkVersion("3.0.40");
        AnalyticsUtils.setGameEngine(ge);
        AnalyticsUtils.setGameEngineVersion(gev);

        com.privonor.android.store.util.AnalyticsUtils.setSdk("mobile");
        com.privonor.android.store.util.AnalyticsUtils.setSdkVersion("3.0.40");
        com.privonor.android.store.util.AnalyticsUtils.setGameEngine(ge);
        com.privonor.android.store.util.AnalyticsUtils.setGameEngineVersion(gev);

        com.privonor.android.inventory.util.AnalyticsUtils.setSdk("mobile");
        com.privonor.android.inventory.util.AnalyticsUtils.setSdkVersion("3.0.40");
        com.privonor.android.inventory.util.AnalyticsUtils.setGameEngine(ge);
        com.privonor.android.inventory.util.AnalyticsUtils.setGameEngineVersion(gev);

        com.privonor.android.payments.util.AnalyticsUtils.setSdk("mobile");
        com.privonor.android.payments.util.AnalyticsUtils.setSdkVersion("3.0.40");
        com.privonor.android.payments.util.AnalyticsUtils.setGameEngine(ge);
        com.privonor.android.payments.util.AnalyticsUtils.setGameEngineVersion(gev);
    }

    public static void accessLogValidate(String message) {
        logValidate(message);
    }

    public static BrowserType accessDefaultBrowserType() {
        return defaultBrowserType();
    }

    public static CompletableFuture accessConsumeErrorFuture(Error error) {
        return consumeErrorFuture(error);
    }

    public static AsyncRetryScheduler.Canceller accessCombineCancellers(BillingFlowCanceller canceller, BillingFlowCanceller otherCanceller) {
        return combineCancellers(canceller, otherCanceller);
    }

    public static BillingResult accessOnInvoiceStatusRetriesExhausted(AccessToken token, Long invoiceId, Supplier supplier) {
        return onInvoiceStatusRetriesExhausted(token, invoiceId, supplier);
    }

    public static void accessNotifyValidateListener(ValidateResponseListener listener, BillingResult result) {
        notifyValidateListener(listener, result);
    }

    public static Either accessInvoiceStatusErrorResult(AccessToken token, Long invoiceId, Error error) {
        return invoiceStatusErrorResult(token, invoiceId, error);
    }

    public static void accessReportBillingFlowTime(StartStopWatch watch) {
        reportBillingFlowTime(watch);
    }

    public static void accessOnPurchasesQueried(BillingClientImplPrivonor privonor, StartStopWatch watch, PurchasesResponseListener listener,
            Either either) {
        privonor.onPurchasesQueried(watch, listener, either);
    }

    public static Boolean accessIsProductFetchingStopped(BillingClientImplPrivonor privonor, Integer offset, Integer limit) {
        return privonor.isProductFetchingStopped(offset, limit);
    }

    public static void accessLogQueryPurchases(String message) {
        logQueryPurchases(message);
    }

    public static void accessOnBillingFlowFinished(BillingClientImplPrivonor privonor, StartStopWatch watch, Supplier supplier,
            ConfigWithoutIntegration.Payments.EventListeners listeners, Either either) {
        privonor.onBillingFlowFinished(watch, supplier, listeners, either);
    }

    public static BrowserType accessFallbackBrowserType() {
        return fallbackBrowserType();
    }

    private static void respondAcknowledgeNotSupported(AcknowledgePurchaseResponseListener listener) {
        // Acknowledgement always answers NOT_SUPPORTED, and nothing is sent.
        listener.onAcknowledgePurchaseResponse(BillingResultHelper.NOT_SUPPORTED);
    }

    private CompletableFuture<Either<BillingResult, AuthPayload>> authenticateFromPayload(@NonNull Config.Integration.Privonor.Authentication authentication) {
        return AuthenticatorFactory.authenticate(authentication, getContext(), threadPool);
    }

    private void notifyPurchaseUpdated(Purchase purchase) {
        // Each update reports exactly one purchase with an OK result.
        getListener().onPurchasesUpdated(BillingResultHelper.OK, Collections.singletonList(purchase));
    }

    private void schedulePurchaseUpdate(Purchase purchase) {
        // The update is posted to the main thread, so the app listener is never called on a pool
        // thread.
        MainThreadScheduler.schedule(() -> notifyPurchaseUpdated(purchase));
    }
}
