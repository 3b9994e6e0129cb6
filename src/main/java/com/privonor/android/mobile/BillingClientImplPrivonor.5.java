package com.privonor.android.mobile;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.privonor.android.payments.XPayments;
import com.privonor.android.payments.data.AccessToken;
import com.privonor.android.payments.ui.utils.NavigationEvent;
import com.privonor.android.payments.ui.utils.NavigationEventManager;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;
import unnamed.DefaultValueProvider;
import unnamed.EventListenerAction;
import unnamed.RetryPolicyProvider;

/**
 * Billing client that launches payments through a proxy activity and answers product queries from
 * a cache of pending requests keyed by query signature. Results reach listeners on the main
 * thread, and only while the client is not closed.
 */
final class BillingClientImplPrivonor extends IBillingClientImpl {
    @NonNull
    private final ThreadPool threadPool;

    @NonNull
    private volatile IBillingConnectionStatePrivonor connectionState = BillingConnectionStatePrivonor.Disconnected.getInstance();

    /**
     * Scheme and host of a redirect URI; either may be null.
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
        // Only an authenticated client creates orders. Any other state completes at once with a
        // wrong-state result, and no attempt or retry runs.
        final IBillingConnectionState state = getBillingConnectionStateInternal();
        if (state instanceof BillingConnectionStatePrivonor.IAuthenticated) {
            final BillingConnectionStatePrivonor.IAuthenticated authenticated = (BillingConnectionStatePrivonor.IAuthenticated) state;
            final ConfigWithoutIntegration.Payments.Activity optimalActivity =
                    ActivityUtils.adjustForOptimalActivity(activity, payments.getActivity());
            return FutureUtils.runWithRetry(
                    () -> createOrderAsync(params, productsList, authenticationPayload, configCommon,
                            payments, optimalActivity, authenticated, payToken, watch),
                    AsyncRetryScheduler.RetryPolicy.fromRetryPolicies(configCommon.getRetryPolicies(),
                            new RetryPolicyProvider(25), new DefaultValueProvider(10)),
                    awaitLogInRefreshTokenCanceller,
                    threadPool.getExecutorService());
        }

        final BillingResult result = BillingResult.forWrongState(
                "LaunchBillingFlow",
                BillingConnectionStatePrivonor.IAuthenticated.getStaticName(),
                state);
        // The listener hears of the failure only while the client is open; the returned future
        // carries the same result either way.
        state.ifNotClosed(new BillingResultReporter(result, 0));
        return FutureUtils.completedAsLeft(result);
    }

    private static void completeOrderFutureAsLeft(CompletableFuture future, BillingResult result) {
        FutureUtils.completeAsLeft(future, result);
    }

    private static Optional orderLoadedListenerOptional(
            ConfigWithoutIntegration.Payments.EventListeners eventListeners) {
        return Optional.ofNullable(eventListeners.getLoadedListener());
    }

    private void onOrderLoadedNavigationEvent(
            ConfigWithoutIntegration.Payments.EventListeners.ILoadedListener loadedListener,
            NavigationEvent event) {
        // Only terminal loading events (finished, failed, aborted) notify the loaded listener; all
        // others are ignored. The listener always runs on the main thread.
        if (!(event instanceof NavigationEvent.LoadingFinished)
                && !(event instanceof NavigationEvent.LoadingFailed)
                && !(event instanceof NavigationEvent.LoadingAborted)) {
            return;
        }
        scheduleOnMainThread(loadedListener::onLoaded);
    }

    private static void stopLaunchAuthenticatedWatch(StartStopWatch watch) {
        watch.stop("[LaunchBillingFlow] Authenticated", str -> Logger.verbose(str));
    }

    private NavigationEventManager.IEventListener orderLoadedNavigationListener(
            ConfigWithoutIntegration.Payments.EventListeners.ILoadedListener loadedListener) {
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
        Logger.debug("Created an order for a product (sku=%s order_id=%d)",
                orderInfo.skuNe, orderInfo.orderId);

        // The state is read again because the order was created asynchronously and authentication
        // may have been lost meanwhile. In that case the future completes with a wrong-state
        // result and no payment UI opens.
        final IBillingConnectionStatePrivonor connectionState = getBillingConnectionStateInternal();
        if (!connectionState.isAuthenticated()) {
            FutureUtils.completeAsLeft(future,
                    BillingResult.forWrongState(
                            "LaunchBillingFlow",
                            BillingConnectionStatePrivonor.IAuthenticated.getStaticName(),
                            connectionState));
            return;
        }

        PrivonorPurchaseManager purchaseManager = ((BillingConnectionStatePrivonor.IAuthenticated) this.connectionState).getPurchaseManager();
        final Optional navigationListenerOptional =
                Optional.ofNullable(eventListeners)
                        .flatMap(listeners -> orderLoadedListenerOptional((ConfigWithoutIntegration.Payments.EventListeners) listeners))
                        .map(loadedListener -> orderLoadedNavigationListener((ConfigWithoutIntegration.Payments.EventListeners.ILoadedListener) loadedListener));

        try {
            // The pay token is registered before the proxy activity opens so the flow started
            // there can be matched to it. Any failure to open unregisters it again, so no stale
            // entry stays behind.
            PaymentFlowRegistry.registerPayment(payToken, PaymentFlowRegistry.NonceType.TAGGED);

            ProxyActivity.open(activity, new OrderPaymentFlowCallback(this, orderInfo, navigationListenerOptional,
                    useSandbox, payments, eventListeners, payToken, configCommon, purchaseManager, future,
                    awaitLogInRefreshTokenCanceller));
        } catch (Exception ex) {
            PaymentFlowRegistry.unregisterPayment(payToken);

            Logger.errorD("Failed to start a proxy activity for payment flow: ", ex);
            navigationListenerOptional.ifPresent(new EventListenerAction(1));
            FutureUtils.completeAsLeft(future, BillingResult.create(
                    6,
                    "Failed to start payment flow",
                    ex));
        }
    }

    private static void logLaunchTotalTiming(String message) {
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
        // Failures always pass a null purchase list.
        getListener().onPurchasesUpdated(reportedResult, null);
        // The check uses the original result, not the one rebuilt from the supplier. Swapping in
        // the supplier's error therefore does not stop the cancelled listener from firing.
        if (result.getResponseCode() == 1 && eventListeners != null && eventListeners.getCancelledListener() != null) {
            eventListeners.getCancelledListener().onCancelled();
        }
    }

    private void onPurchaseCompleted(ConfigWithoutIntegration.Payments.EventListeners eventListeners,
            List purchases) {
        getListener().onPurchasesUpdated(BillingResultHelper.OK, purchases);
        if (eventListeners != null && eventListeners.getCompletedListener() != null) {
            eventListeners.getCompletedListener().onCompleted();
        }
    }

    private void consumeIfPresent(ConfigWithoutIntegration.Payments.EventListeners eventListeners,
            Optional optional) {
        optional.ifPresent(new EventListenersConsumer(this, eventListeners, 1));
    }

    private void dispatchPurchaseResult(Either either, Supplier networkErrorSupplier,
            ConfigWithoutIntegration.Payments.EventListeners eventListeners) {
        either.voidFold(
                result -> onPurchaseFailed(networkErrorSupplier, eventListeners, (BillingResult) result),
                purchases -> onPurchaseCompleted(eventListeners, (List) purchases));
    }

    private void dispatchPurchaseResultIfNotClosed(Either either, Supplier networkErrorSupplier,
            ConfigWithoutIntegration.Payments.EventListeners eventListeners) {
        getBillingConnectionStateInternal()
                .ifNotClosed(() -> dispatchPurchaseResult(either, networkErrorSupplier, eventListeners));
    }

    /**
     * Timing is logged on the thread that completed the future. The listener dispatch moves to the
     * main thread and is dropped there if the client has been closed by then.
     */
    private void stopAndScheduleEither(
            @Nullable StartStopWatch watch,
            @NonNull final Supplier networkErrorSupplier,
            @Nullable final ConfigWithoutIntegration.Payments.EventListeners eventListeners,
            @NonNull final Either either) {
        if (watch != null) {
            watch.stop("[LaunchBillingFlow] Total", BillingClientImplPrivonor::logLaunchTotalTiming);
        }

        scheduleOnMainThread(() -> dispatchPurchaseResultIfNotClosed(either, networkErrorSupplier, eventListeners));
    }

    /**
     * Runs on the main thread. A left value completes the future at once. A right value opens the
     * payment flow, whose callback completes the future later. Either way, the result reaches the
     * listener through the single handler attached below.
     */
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
        final CompletableFuture future = new CompletableFuture<>();
        final ConfigWithoutIntegration.Payments.EventListeners eventListeners = payments.getEventListeners();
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
        // The handler is attached after the fold, so it must also fire for a future the left
        // branch has already completed.
        FutureUtils.ifCompleted(future,
                result -> stopAndScheduleEither(watch, networkErrorSupplier, eventListeners, (Either) result),
                threadPool.getExecutorService());
    }

    private static void completeFutureAsLeft(CompletableFuture future, BillingResult result) {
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
        scheduleOnMainThread(() -> onEitherReadyForLaunch(payments, either, apiToken, activity, useSandbox,
                configCommon, awaitLogInRefreshTokenCanceller, watch, networkErrorSupplier));
    }

    private static Optional loadedListenerOptional(
            ConfigWithoutIntegration.Payments.EventListeners eventListeners) {
        return Optional.ofNullable(eventListeners.getLoadedListener());
    }

    private void onLoadedNavigationEvent(
            ConfigWithoutIntegration.Payments.EventListeners.ILoadedListener loadedListener,
            NavigationEvent event) {
        // Same terminal-event filter as the order flow, used by the token flow.
        if (!(event instanceof NavigationEvent.LoadingFinished)
                && !(event instanceof NavigationEvent.LoadingFailed)
                && !(event instanceof NavigationEvent.LoadingAborted)) {
            return;
        }
        scheduleOnMainThread(loadedListener::onLoaded);
    }

    private NavigationEventManager.IEventListener loadedNavigationListener(
            @NonNull final ConfigWithoutIntegration.Payments.EventListeners.ILoadedListener loadedListener) {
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
            // The intent uses a placeholder token and is discarded; only the loading it triggers
            // matters. Any failure here is ignored and the launch goes on.
            try {
                new XPayments.IntentBuilder(activity)
                        .accessToken(new AccessToken("dummy"))
                        .isSandbox(useSandbox)
                        .setPayStationClosedCallback(() -> { })
                        .build();
            } catch (Exception ignored) { }
        }

        // Authentication is checked after the warm-up, so a state change during it is still caught
        // before the payment UI opens.
        final IBillingConnectionStatePrivonor connectionState = getBillingConnectionStateInternal();
        if (!connectionState.isAuthenticated()) {
            FutureUtils.completeAsLeft(future,
                    BillingResult.forWrongState(
                            "LaunchBillingFlow",
                            BillingConnectionStatePrivonor.IAuthenticated.getStaticName(),
                            connectionState));
            return;
        }

        AccessToken token = new AccessToken(tokenParams.getPaymentToken());

        final ConfigWithoutIntegration.Payments.Activity optimalActivity =
                ActivityUtils.adjustForOptimalActivity(activity, payments.getActivity());
        final Optional navigationListenerOptional =
                Optional.ofNullable(eventListeners)
                        .flatMap(listeners -> loadedListenerOptional((ConfigWithoutIntegration.Payments.EventListeners) listeners))
                        .map(loadedListener -> loadedNavigationListener((ConfigWithoutIntegration.Payments.EventListeners.ILoadedListener) loadedListener));

        // This flow registers a fresh random nonce, untagged, rather than the pay token the order
        // flow registers as tagged. Each launch therefore gets its own registry entry.
        final String nonce = UUID.randomUUID().toString();
        try {
            PaymentFlowRegistry.registerPayment(nonce, PaymentFlowRegistry.NonceType.NON_TAGGED);

            ProxyActivity.open(activity, new TokenPaymentFlowCallback(this, payToken, optimalActivity,
                    navigationListenerOptional, payments, token, useSandbox, eventListeners, nonce, future,
                    configCommon, awaitLogInRefreshTokenCanceller, tokenParams));
        } catch (Exception ex) {
            PaymentFlowRegistry.unregisterPayment(nonce);

            Logger.errorD("Failed to start a proxy activity for payment flow: ", ex);
            navigationListenerOptional.ifPresent(new EventListenerAction(1));
            FutureUtils.completeAsLeft(future, Error.of(ex, "Failed to start payment flow").toBillingResult());
        }

    }

    private static RedirectUrl redirectUrlFromUri(Uri uri) {
        // Either field may be null; Android's Uri returns a null scheme for a relative URI.
        return new RedirectUrl(uri.getScheme(), uri.getHost());
    }

    private static RedirectUrl paymentRedirectUrlFromContext(Context context) {
        final String scheme = "app";
        final String host = String.format("xpayment.%s", context.getPackageName());
        return new RedirectUrl(scheme, host);
    }

    private void waitForProductDetailsRequest(
            QueryProductDetailsParams.Signature signature,
            StartStopWatch watch,
            ProductDetailsResponseListener listener,
            QueryProductsDetailsRequest request) {
        FutureUtils.ifCompleted(request.future,
                either -> onProductDetailsRequestCompleted(signature, watch, listener, (Either) either),
                threadPool.getExecutorService());
    }

    private static void productDetailsCreateError(ProductDetailsResponseListener listener) {
        listener.onProductDetailsResponse(BillingResult.create(
                6,
                "Failed to create a product details query request"),
                null
        );
    }

    private void notifyProductDetailsNotClosed(ProductDetailsResponseListener listener) {
        getBillingConnectionStateInternal()
                .ifNotClosed(() -> productDetailsCreateError(listener));
    }

    private void scheduleProductDetailsNotify(ProductDetailsResponseListener listener) {
        scheduleOnMainThread(() -> notifyProductDetailsNotClosed(listener));
    }

    /**
     * Runs under the client's monitor, so the state check, the state transition and the cache
     * update happen as one step. Two queries racing here cannot both create a request for one
     * signature. When the client is not authenticated, the listener gets an error on the main
     * thread instead.
     */
    private void queryProductDetailsAuthenticated(
            QueryProductDetailsParams params,
            ConfigWithoutIntegration.Common configCommon,
            StartStopWatch watch,
            ProductDetailsResponseListener listener,
            AuthPayload authenticationPayload) {
        final QueryProductDetailsParams.Signature signature = params.getSignature();
        synchronized (this) {
            final IBillingConnectionStatePrivonor state = getBillingConnectionStateInternal();
            Optional optional;
            if (state instanceof BillingConnectionStatePrivonor.AuthenticatedWithProducts) {
                final BillingConnectionStatePrivonor.AuthenticatedWithProducts products = (BillingConnectionStatePrivonor.AuthenticatedWithProducts) state;
                final HashMap<QueryProductDetailsParams.Signature, QueryProductsDetailsRequest> productsRequests = products.productsRequests;
                final QueryProductsDetailsRequest request = productsRequests.get(signature);
                if (request != null) {
                    // Share the pending request and count one more reference to it
                    final QueryProductsDetailsRequest sharedRequest = request.withIncRefCount();
                    // The instance returned by withIncRefCount replaces the cached one, so the
                    // count checked on completion includes this caller. Each caller sharing the
                    // request adds one, and each completion removes one.
                    productsRequests.replace(signature, sharedRequest);
                    optional = Optional.of(Either.right(sharedRequest));
                    Logger.debug("Found an existing pending request for products details in the cache (signature=%s refCount=%d)",
                            signature, sharedRequest.refCount);
                } else {
                    optional = Optional.of(Either.left(products));
                    Logger.debug("No existing pending request for products details could be found in the cache (signature=%s)",
                            signature);
                }
            } else if (state instanceof BillingConnectionStatePrivonor.Authenticated) {
                final BillingConnectionStatePrivonor.Authenticated authenticated = (BillingConnectionStatePrivonor.Authenticated) state;
                // A configured locale override wins. The device locale is used only when fallback
                // to it is enabled; with neither, the fetch gets a null locale.
                final Optional localeInfo = OptionalUtils.or(configCommon.getLocaleOverride(),
                        () -> deviceLocaleIfEnabled(configCommon));
                // One virtual-items fetch starts per transition into AuthenticatedWithProducts.
                // Every later query, whatever its signature, parses its products from this same
                // future instead of fetching again.
                final CompletableFuture future = FutureUtils.runWithRetry(
                        () -> fetchVirtualItems(localeInfo, authenticated, configCommon, watch),
                        AsyncRetryScheduler.RetryPolicy.fromRetryPolicies(configCommon.getRetryPolicies(),
                                new RetryPolicyProvider(23), new DefaultValueProvider(10)),
                        threadPool.getExecutorService());
                final BillingConnectionStatePrivonor.AuthenticatedWithProducts products =
                        new BillingConnectionStatePrivonor.AuthenticatedWithProducts(authenticated, future);
                // The new state is set before the request is created. A query that enters after
                // the lock is released therefore takes the cached-request branch above and does
                // not start a second fetch.
                setBillingConnectionState(products);
                optional = Optional.of(Either.left(products));
                Logger.debug("Fetching virtual items from the server (request_signature=%s)", signature);
            } else {
                // A closed client logs nothing. The listener is still scheduled below, and that
                // path also skips it once the client is closed.
                state.ifNotClosed(() -> logWrongStateForProductDetails(state));
                optional = Optional.empty();
            }
            // The completion handler is attached while the lock is still held. This keeps the
            // refcount bookkeeping in onProductDetailsRequestCompleted ordered after the request
            // is cached.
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
        watch.stop("[QueryProductDetails] Authenticated", BillingClientImplPrivonor::logProductDetailsAuthenticatedTiming);
    }

    private static void deliverProductDetailsError(ProductDetailsResponseListener listener,
            BillingResult result) {
        listener.onProductDetailsResponse(result, null);
    }

    private void deliverProductDetailsErrorIfNotClosed(ProductDetailsResponseListener listener,
            BillingResult result) {
        getBillingConnectionStateInternal().ifNotClosed(() -> deliverProductDetailsError(listener, result));
    }

    private void scheduleProductDetailsError(ProductDetailsResponseListener listener, BillingResult result) {
        scheduleOnMainThread(() -> deliverProductDetailsErrorIfNotClosed(listener, result));
    }

    private static Optional deviceLocaleIfEnabled(ConfigWithoutIntegration.Common configCommon) {
        return OptionalUtils.of(configCommon.isFallbackToDeviceLocale(), new DefaultValueProvider(7));
    }

    private Boolean isAuthenticatedForProductsPage(Integer offset, Integer limit) {
        return checkIfAuthenticatedForPagedFetcher(offset, limit, getBillingConnectionStateInternal(),
                "QueryProductDetails");
    }

    private static void logVirtualItemsFetchTiming(String message) {
        Logger.verbose(message);
    }

    private static void stopVirtualItemsFetchWatch(StartStopWatch watch) {
        watch.stop("[QueryProductDetails] Fetched virtual items", BillingClientImplPrivonor::logVirtualItemsFetchTiming);
    }

    private CompletableFuture fetchVirtualItems(
            Optional localeInfo,
            BillingConnectionStatePrivonor.Authenticated authenticated,
            ConfigWithoutIntegration.Common configCommon,
            StartStopWatch watch) {
        // The authentication check is passed as a method reference, so it reads the connection
        // state each time it is called rather than once here. A null watch passes no stopper, so
        // no fetch timing is logged.
        return fetchVirtualItemsAsync(50, (LocaleInfo) localeInfo.orElse(null), this::isAuthenticatedForProductsPage,
                authenticated.getStoreManager(), configCommon.isFetchPersonalizedProductsOnly(),
                configCommon.isUseGeoLocaleOnProductQuery(), threadPool,
                watch != null ? BillingClientImplPrivonor::stopVirtualItemsFetchWatch : null);
    }

    private static void logWrongStateForProductDetails(IBillingConnectionStatePrivonor state) {
        Logger.debug(MiscUtils.buildWrongConnectionStateErrorMessage("[QueryProductDetails]",
                BillingConnectionStatePrivonor.IAuthenticated.getStaticName(), state));
    }

    private static void logVirtualItemsParseTiming(String message) {
        Logger.verbose(message);
    }

    private static void stopVirtualItemsParseWatch(StartStopWatch watch) {
        watch.stop("[QueryProductDetails] Parsed virtual items", BillingClientImplPrivonor::logVirtualItemsParseTiming);
    }

    private QueryProductsDetailsRequest createAndCacheRequest(
            QueryProductDetailsParams params,
            ConfigWithoutIntegration.Common configCommon,
            StartStopWatch watch,
            QueryProductDetailsParams.Signature signature,
            BillingConnectionStatePrivonor.AuthenticatedWithProducts connectionState) {
        QueryProductsDetailsRequest request = createQueryProductsDetailsRequest(
                params,
                connectionState.fetchedVirtualItemsFuture,
                configCommon.isSkipNonExistentProductsOnQuery(),
                threadPool,
                watch != null ? BillingClientImplPrivonor::stopVirtualItemsParseWatch : null
        );
        // Keyed by signature, so later queries with equal parameters share this request while it
        // stays cached.
        connectionState.productsRequests.put(params.getSignature(), request);

        Logger.debug("Created and cached a new unique product details request (signature=%s)", signature);

        return request;
    }

    private QueryProductsDetailsRequest getOrCreateRequest(
            QueryProductDetailsParams params,
            ConfigWithoutIntegration.Common configCommon,
            StartStopWatch watch,
            QueryProductDetailsParams.Signature signature,
            Either either) {
        return (QueryProductsDetailsRequest) either.getRightOr(products -> createAndCacheRequest(params,
                configCommon, watch, signature, (BillingConnectionStatePrivonor.AuthenticatedWithProducts) products));
    }

    private static void removeRequestReference(
            HashMap<QueryProductDetailsParams.Signature, QueryProductsDetailsRequest> requests,
            QueryProductDetailsParams.Signature signature,
            QueryProductsDetailsRequest request) {
        // Replace the request in the cache with the same request with the decremented reference count
        requests.replace(signature, request);

        Logger.debug("Removed reference to the products details request (signature=%s refCount=%d)", signature, request.refCount);
    }

    private static void removeRequestFromCache(
            HashMap<QueryProductDetailsParams.Signature, QueryProductsDetailsRequest> requests,
            QueryProductDetailsParams.Signature signature) {
        // Clean the request from the cache
        requests.remove(signature);

        Logger.debug("Removed the products details request from the cache (signature=%s)", signature);
    }

    private static void logProductDetailsTotalTiming(String message) {
        Logger.verbose(message);
    }

    private static void onProductDetailsFailed(ProductDetailsResponseListener listener, BillingResult result) {
        listener.onProductDetailsResponse(result, null);
    }

    private static void onProductDetailsLoaded(ProductDetailsResponseListener listener, List productDetailsList) {
        listener.onProductDetailsResponse(BillingResultHelper.OK, productDetailsList);
    }

    private static void deliverProductDetailsResult(Either either, ProductDetailsResponseListener listener) {
        either.voidFold(
                result -> onProductDetailsFailed(listener, (BillingResult) result),
                productDetailsList -> onProductDetailsLoaded(listener, (List) productDetailsList));
    }

    private void deliverProductDetailsResultIfNotClosed(Either either, ProductDetailsResponseListener listener) {
        getBillingConnectionStateInternal().ifNotClosed(() -> deliverProductDetailsResult(either, listener));
    }

    private void onProductDetailsRequestCompleted(
            QueryProductDetailsParams.Signature signature,
            StartStopWatch watch,
            ProductDetailsResponseListener listener,
            Either either) {
        // Reference bookkeeping runs for success and failure alike. If the state has since left
        // AuthenticatedWithProducts, its cache went with it and nothing is decremented. Java
        // monitors are reentrant, so this block can also run on a thread that already holds the
        // lock.
        synchronized (this) {
            if (getBillingConnectionStateInternal() instanceof BillingConnectionStatePrivonor.AuthenticatedWithProducts) {
                final HashMap<QueryProductDetailsParams.Signature, QueryProductsDetailsRequest> productsRequests =
                        ((BillingConnectionStatePrivonor.AuthenticatedWithProducts) getBillingConnectionStateInternal()).productsRequests;
                final QueryProductsDetailsRequest request = productsRequests.get(signature);
                if (request != null) {
                    // Drops one reference; the request leaves the cache once no references remain
                    OptionalUtils.voidFold(request.withDecRefCount(),
                            decremented -> removeRequestReference(productsRequests, signature, (QueryProductsDetailsRequest) decremented),
                            () -> removeRequestFromCache(productsRequests, signature));
                }
            }
        }
        if (watch != null) {
            watch.stop("[QueryProductDetails] Total", BillingClientImplPrivonor::logProductDetailsTotalTiming);
        }
        // The closed check runs on the main thread when the task runs, not when it is scheduled. A
        // client closed in between reports nothing.
        scheduleOnMainThread(() -> deliverProductDetailsResultIfNotClosed(either, listener));
    }

    private static void notifyPurchaseHistoryNotSupported(PurchaseHistoryResponseListener listener) {
        // Purchase history is not supported by this client; the listener always gets NOT_SUPPORTED
        // and a null list.
        listener.onPurchaseHistoryResponse(BillingResultHelper.NOT_SUPPORTED, null);
    }

    private static void logPurchasesAuthenticatedTiming(String message) {
        Logger.verbose(message);
    }

    private static void stopPurchasesAuthenticatedWatch(StartStopWatch watch) {
        watch.stop("[QueryPurchases] Authenticated", BillingClientImplPrivonor::logPurchasesAuthenticatedTiming);
    }

    /**
     * Returns the pending future itself, so the caller waits on the fetch already in flight
     * instead of starting another.
     */
    private static CompletableFuture awaitPendingPurchasesFetch(CompletableFuture future) {
        Logger.debug("Found a pending purchases fetch request, waiting on it..");
        return future;
    }
}
