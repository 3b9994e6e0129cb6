package com.privonor.android.mobile;

import android.content.Context;
import android.net.Uri;
import android.util.Pair;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.privonor.android.payments.CustomDomainConfig;
import com.privonor.android.payments.PayStationDomainConfig;
import com.privonor.android.payments.XPayments;
import com.privonor.android.payments.caching.PayStationCache;
import com.privonor.android.payments.ui.utils.BrowserUtils;
import com.privonor.android.store.entity.request.payment.BrowserType;
import com.privonor.android.store.entity.response.common.Price;
import com.privonor.android.store.entity.response.items.VirtualItemsResponse;
import com.privonor.android.store.entity.response.order.OrderResponse;

import java.math.BigDecimal;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;
import unnamed.BackoffSupplier;
import unnamed.ResultMapper;
import unnamed.RetryPolicyFactory;

/**
 * Privonor-backed billing client. The connection state it reads and replaces is guarded by
 * synchronized (this) wherever a check and an update must happen together.
 */
final class BillingClientImplPrivonor extends IBillingClientImpl {
    @NonNull
    private final ThreadPool threadPool;

    /**
     * Scheme and host taken from the configured redirect URI. Either may be null, for example when
     * the URI has no scheme.
     */
    public static final class RedirectUrl {
        @Nullable
        public final String host;
        @Nullable
        public final String scheme;

        public RedirectUrl(@Nullable String scheme, @Nullable String host) {
            this.scheme = scheme;
            this.host = host;
        }
    }

    private static void logQueryPurchasesFetched(@NonNull String msg) {
        Logger.verbose(msg);
    }

    private static void stopFetchedPurchasesWatch(@NonNull StartStopWatch watch) {
        watch.stop("[QueryPurchases] Fetched purchases", BillingClientImplPrivonor::logQueryPurchasesFetched);
    }

    /**
     * Clears whatever purchases query is stored in the state, not only the future passed in. The
     * future is passed only to match the Optional.ifPresent callback.
     */
    private void clearPendingPurchasesFuture(@NonNull BillingConnectionStatePrivonor.IAuthenticated billingConnectionStateI, @NonNull CompletableFuture<Either<BillingResult, List<Purchase>>> pendingPurchasesFuture) {
        Logger.debug("Removing existing pending purchases fetch request");
        setBillingConnectionState(billingConnectionStateI.withPurchasesQueryFutureI(null));
    }

    /**
     * Runs on the pool once the shared query finishes, so the next query starts a fresh fetch
     * instead of reusing a finished result. If the client is no longer authenticated, the state
     * carries no pending query and nothing is cleared.
     */
    private void notifyPurchasesQueryDone(@NonNull Either<BillingResult, List<Purchase>> either) {
        synchronized (this) {
            if (getBillingConnectionStateInternal() instanceof BillingConnectionStatePrivonor.IAuthenticated) {
                final BillingConnectionStatePrivonor.IAuthenticated billingConnectionStateInternal = (BillingConnectionStatePrivonor.IAuthenticated) getBillingConnectionStateInternal();
                billingConnectionStateInternal.getPurchasesQueryFuture()
                    .ifPresent(pendingPurchasesFuture -> clearPendingPurchasesFuture(billingConnectionStateInternal, pendingPurchasesFuture));
            }
        }
    }

    /**
     * Must be called with the lock held by queryPurchasesOrReuse. The watch callback is passed
     * only when timing is active.
     */
    private CompletableFuture<Either<BillingResult, List<Purchase>>> createPurchasesQuery(@NonNull BillingConnectionStatePrivonor.IAuthenticated state,
                                                                                          @NonNull AuthPayload authPayload,
                                                                                          @NonNull QueryPurchasesParams params,
                                                                                          @Nullable StartStopWatch queryActiveWatch) {
        Logger.debug("No pending purchases fetch request found, creating a new one..");
        final CompletableFuture<Either<BillingResult, List<Purchase>>> pendingPurchasesFuture = state.getPurchaseManager()
            .query(authPayload.authenticatorWithToken.authToken, params,
                   AsyncRetryScheduler.RetryPolicy.fromRetryPolicies(getConfig().getCommon().getRetryPolicies(), new RetryPolicyFactory(27), new BackoffSupplier(10)),
                   threadPool, queryActiveWatch != null ? BillingClientImplPrivonor::stopFetchedPurchasesWatch : null);
        // The future is stored before the completion hook is registered. An early completion then
        // runs notifyPurchasesQueryDone on the pool, where it waits for the lock the caller holds
        // and finds this future to clear.
        setBillingConnectionState(state.withPurchasesQueryFutureI(pendingPurchasesFuture));
        FutureUtils.ifCompleted(pendingPurchasesFuture, this::notifyPurchasesQueryDone, threadPool.getExecutorService());
        return pendingPurchasesFuture;
    }

    private static void logQueryPurchasesError(@NonNull Error error) {
        Logger.errorD(error);
    }

    /**
     * Concurrent callers share one in-flight fetch. The check for a pending future and the
     * creation of a new one happen under the same lock, so two callers can never start two
     * fetches.
     */
    private CompletableFuture<Either<BillingResult, List<Purchase>>> queryPurchasesOrReuse(
            @NonNull QueryPurchasesParams params,
            @Nullable StartStopWatch queryActiveWatch,
            @NonNull AuthPayload authPayload
    ) {
        synchronized (this) {
            final IBillingConnectionState billingConnectionStateI = getBillingConnectionStateInternal();
            // Outside an authenticated state, the call fails at once with a wrong-state result.
            // The error is logged only when the client isn't closed, so queries after
            // endConnection fail without log noise.
            if (!(billingConnectionStateI instanceof BillingConnectionStatePrivonor.IAuthenticated)) {
                final Error error = Error.of(MiscUtils.buildWrongConnectionStateErrorMessage("[QueryPurchases]", BillingConnectionStatePrivonor.IAuthenticated.getStaticName(), billingConnectionStateI));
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
                new ResultMapper(5),
                threadPool.getExecutorService()
            );

            return future;
        }
    }

    private static void logQueryPurchasesEnd(@NonNull String msg) {
        Logger.verbose(msg);
    }

    private static void deliverPurchasesError(@NonNull PurchasesResponseListener listener, @NonNull BillingResult result) {
        listener.onQueryPurchasesResponse(result, null);
    }

    private static void deliverPurchases(@NonNull PurchasesResponseListener listener, @NonNull List<Purchase> purchases) {
        listener.onQueryPurchasesResponse(BillingResultHelper.OK, purchases);
    }

    /**
     * Exactly one listener call: either an error result with null purchases, or OK with the list.
     */
    private static void applyPurchasesResult(@NonNull Either<BillingResult, List<Purchase>> result, @NonNull PurchasesResponseListener listener) {
        result.voidFold(billingResult -> deliverPurchasesError(listener, billingResult),
                        purchases -> deliverPurchases(listener, purchases));
    }

    /**
     * The closed check runs on the main thread at delivery time. A client closed while the query
     * was running never calls the listener.
     */
    private void notifyPurchasesResult(@NonNull Either<BillingResult, List<Purchase>> result, @NonNull PurchasesResponseListener listener) {
        getBillingConnectionStateInternal().ifNotClosed(() -> applyPurchasesResult(result, listener));
    }

    /**
     * The total watch is stopped before the hop to the main thread, so the time spent waiting for
     * the main looper is not counted.
     */
    private void finishQueryPurchases(@Nullable StartStopWatch watch, @Nullable PurchasesResponseListener listener, @NonNull Either<BillingResult, List<Purchase>> result) {
        if (watch != null) {
            watch.stop("[QueryPurchases] Total", BillingClientImplPrivonor::logQueryPurchasesEnd);
        }
        scheduleOnMainThread(() -> notifyPurchasesResult(result, listener));
    }

    private static void notifyConnectionOk(@NonNull BillingClientStateListener listener) {
        listener.onBillingSetupFinished(BillingResultHelper.OK);
    }

    private static void notifyAlreadyConnecting(@NonNull BillingClientStateListener listener) {
        listener.onBillingSetupFinished(BillingResultHelper.ALREADY_CONNECTING);
    }

    private static void notifyServiceDisconnected(@NonNull BillingClientStateListener listener) {
        listener.onBillingSetupFinished(BillingResultHelper.SERVICE_DISCONNECTED);
    }

    private static void notifyConnectionErrorResult(@NonNull BillingClientStateListener listener, @NonNull Error error) {
        listener.onBillingSetupFinished(error.toBillingResult());
    }

    /**
     * Answers a start request that found the client not disconnected. Already connected reports
     * OK, connecting reports ALREADY_CONNECTING and closed reports SERVICE_DISCONNECTED. Any other
     * state is reported as an error naming Disconnected as the expected state.
     */
    private void checkConnectionState(
            @NonNull BillingClientStateListener listener,
            @NonNull IBillingConnectionStatePrivonor billingConnState
    ) {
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
            final Error error = Error.of(MiscUtils.buildWrongConnectionStateErrorMessage("Client initialization has been attempted while in a", BillingConnectionStatePrivonor.Disconnected.getInstance().toString(), billingConnState));
            Logger.warn(error.toString());
            scheduleOnMainThread(() -> notifyConnectionErrorResult(listener, error));
        }
    }

    private void checkConnectionStateIfPresent(@NonNull BillingClientStateListener listener,
                                               @NonNull Optional<IBillingConnectionStatePrivonor> billingConnState) {
        billingConnState.ifPresent(state -> checkConnectionState(listener, state));
    }

    private static void logStartConnectionAuthenticated(@NonNull String msg) {
        Logger.verbose(msg);
    }

    private static void logStartConnectionTotal(@NonNull String msg) {
        Logger.verbose(msg);
    }

    private static void stopStartConnectionAuthenticatedWatch(@NonNull StartStopWatch watch) {
        watch.stop("[StartConnection] Authenticated", BillingClientImplPrivonor::logStartConnectionAuthenticated);
    }

    /**
     * Runs on the main thread. The state becomes Connected before anything else, so the listener,
     * endConnection and authenticateAsync all see it. On a non-zero response code the connection
     * is ended before the listener is told. Authentication starts only after a successful setup,
     * and only when deferred authentication is off.
     */
    private void finishStartConnection(@Nullable StartStopWatch watch, @NonNull BillingResult result,
                                       @NonNull BillingClientStateListener listener,
                                       @NonNull ConfigWithoutIntegration.Common common) {
        setBillingConnectionState(BillingConnectionStatePrivonor.Connected.getInstance());
        if (watch != null) {
            watch.stop("[StartConnection] Total", BillingClientImplPrivonor::logStartConnectionTotal);
        }
        if (result.getResponseCode() != 0) {
            endConnection();
        }
        listener.onBillingSetupFinished(result);
        if (result.getResponseCode() == 0 && !common.isDeferredAuthenticationEnabled()) {
            authenticateAsync(watch != null ? BillingClientImplPrivonor::stopStartConnectionAuthenticatedWatch : null);
        }
    }

    private void scheduleFinishStartConnection(@Nullable StartStopWatch watch, @NonNull BillingClientStateListener listener,
                                               @NonNull ConfigWithoutIntegration.Common common, @NonNull BillingResult result) {
        scheduleOnMainThread(() -> finishStartConnection(watch, result, listener, common));
    }

    private void finishStartConnectionIfPresent(@Nullable StartStopWatch watch, @NonNull BillingClientStateListener listener,
                                                @NonNull ConfigWithoutIntegration.Common common, @NonNull Optional<BillingResult> result) {
        result.ifPresent(billingResult -> scheduleFinishStartConnection(watch, listener, common, billingResult));
    }

    /**
     * Left carries the state found when the start was refused, right carries the setup result. An
     * empty Optional on either side means the listener is never called.
     */
    private void handleStartConnectionResult(@NonNull BillingClientStateListener listener, @Nullable StartStopWatch watch,
                                             @NonNull ConfigWithoutIntegration.Common common,
                                             @NonNull Either<Optional<IBillingConnectionStatePrivonor>, Optional<BillingResult>> either) {
        either.voidFold(billingConnState -> checkConnectionStateIfPresent(listener, billingConnState),
                        result -> finishStartConnectionIfPresent(watch, listener, common, result));
    }

    private static Pair<Optional<String>, Optional<String>> pairDomains(@NonNull Optional<String> productionDomain,
                                                                        @NonNull Optional<String> sandboxDomain) {
        return Pair.create(productionDomain, sandboxDomain);
    }

    /**
     * Empty when neither domain is configured, so no custom domain config is installed at all.
     * With production "a" and sandbox null, this yields (Optional.of("a"), empty). The sandbox
     * domain is then passed to the builder as null.
     */
    private static Optional<Pair<Optional<String>, Optional<String>>> optionalDomainOverrides(
            @NonNull ConfigWithoutIntegration.Payments.DomainOverrideConfig config) {
        final Optional<String> productionDomain = Optional.ofNullable(config.getProductionDomain());
        final Optional<String> sandboxDomain = Optional.ofNullable(config.getSandboxDomain());
        return OptionalUtils.of(productionDomain.isPresent() || sandboxDomain.isPresent(), () -> pairDomains(productionDomain, sandboxDomain));
    }

    /**
     * Must run on the main thread (see scheduleDomainOverrides). The same domain config is
     * registered for both V3 and V4. The future completes only after the config is set, so the
     * cache setup chained after it sees the overrides.
     */
    private static void applyDomainOverrides(@NonNull Pair<Optional<String>, Optional<String>> domains,
                                             @NonNull CompletableFuture<Void> future) {
        final PayStationDomainConfig domainConfig = PayStationDomainConfig.newBuilder()
                                                                          .setProductionDomain(domains.first.orElse(null))
                                                                          .setSandboxDomain(domains.second.orElse(null))
                                                                          .build();
        XPayments.setCustomDomainConfig(CustomDomainConfig.newBuilder()
                                                          .setDomainConfig(XPayments.PayStationVersion.V3, domainConfig)
                                                          .setDomainConfig(XPayments.PayStationVersion.V4, domainConfig)
                                                          .build());
        Logger.debug("Applied domain overrides (production=%s sandbox=%s)",
                domains.first.orElse("<default>"), domains.second.orElse("<default>"));
        future.complete(null);
    }

    private void scheduleDomainOverrides(@NonNull CompletableFuture<Void> future,
                                         @NonNull Pair<Optional<String>, Optional<String>> domains) {
        scheduleOnMainThread(() -> applyDomainOverrides(domains, future));
    }

    private static void completeDomainOverrides(@NonNull CompletableFuture<Void> future) {
        future.complete(null);
    }

    /**
     * The browser provider settings are pushed into BrowserUtils before the cache instance is
     * created. Any exception is logged and swallowed, and cacheFuture completes either way, so a
     * cache failure never blocks the connection.
     */
    private void initPayStationCache(@NonNull ConfigWithoutIntegration.Payments payments, @NonNull CompletableFuture<Void> cacheFuture) {
        try {
            // Only the EmbeddedBrowser activity configures BrowserUtils. With other activity types
            // the current BrowserUtils settings are left as they are.
            final ConfigWithoutIntegration.Payments.Activity activity = payments.getActivity();
            if (activity instanceof ConfigWithoutIntegration.Payments.Activity.EmbeddedBrowser) {
                final ConfigWithoutIntegration.Payments.Activity.EmbeddedBrowser embeddedBrowser = (ConfigWithoutIntegration.Payments.Activity.EmbeddedBrowser) activity;
                BrowserUtils.setUserBlacklistedProviders(embeddedBrowser.getBlacklistedProviders());
                BrowserUtils.setEmbeddedProviderBlacklistEnabled(embeddedBrowser.isInternalProviderBlacklistEnabled());
                BrowserUtils.setUserBlacklistedTWAProviders(embeddedBrowser.getBlacklistedTWAProviders());
                BrowserUtils.setEmbeddedTWAProviderBlacklistEnabled(embeddedBrowser.isInternalTWAProviderBlacklistEnabled());
                BrowserUtils.setUserProviderWeights(embeddedBrowser.getProviderWeights());
                BrowserUtils.setUserFallbackToFirstAvailableTWA(embeddedBrowser.isFallbackToFirstAvailableTWAProvider());
            }
            PayStationCache.Companion.getInstance(getContext());
            Logger.debug("Initialized PayStation activity cache");
        } catch (final Exception e) {
            Logger.warn(e, "Failed to initialize the PayStation cache");
        }
        cacheFuture.complete(null);
    }

    private CompletableFuture<Void> initPayStationCacheAsync(@NonNull ConfigWithoutIntegration.Payments payments, Void ignored) {
        final CompletableFuture<Void> cacheFuture = new CompletableFuture<>();
        scheduleOnMainThread(() -> initPayStationCache(payments, cacheFuture));
        return cacheFuture;
    }

    /**
     * The connection completes with OK once the cache step has finished, whatever that step did.
     */
    private static void completeConnecting(@NonNull CompletableFuture future, Void ignored) {
        FutureUtils.completeAsRight(future, Optional.of(BillingResultHelper.OK));
    }

    @NonNull
    private BillingResult connectingWrongState() {
        return BillingResult.forWrongState("Connecting", BillingConnectionStatePrivonor.Connecting.getStaticName(), getBillingConnectionStateInternal());
    }

    /**
     * Setup runs only if the client is still connecting when this executes. The order is domain
     * overrides first, then the PayStation cache, then OK. Every step completes its future even on
     * a no-op, so the chain always ends.
     */
    private void connectOrComplete(@NonNull CompletableFuture future) {
        synchronized (this) {
            if (getBillingConnectionStateInternal().isConnecting()) {
                final ConfigWithoutIntegration.Payments paymentsConfig = getConfig().getPayments();
                final Optional<Pair<Optional<String>, Optional<String>>> domainOverrides = Optional.ofNullable(paymentsConfig.getDomainOverrideConfig())
                        .flatMap(BillingClientImplPrivonor::optionalDomainOverrides);
                final CompletableFuture<Void> domainOverridesFuture = new CompletableFuture<>();

                OptionalUtils.voidFold(domainOverrides,
                        domainOverrides1 -> scheduleDomainOverrides(domainOverridesFuture, domainOverrides1),
                        () -> completeDomainOverrides(domainOverridesFuture)
                );

                FutureUtils.ifCompleted(
                    FutureUtils.flatMap(domainOverridesFuture, ignored1 -> initPayStationCacheAsync(paymentsConfig, ignored1), threadPool.getExecutorService()),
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
        return Error.of("Purchase doesn't have the original order ID associated with it (purchaseToken=%s)",
                params.getPurchaseToken());
    }

    /**
     * The parameters are (token, orderId), but the pair holds the order ID first and the token
     * second.
     */
    private static Pair<Long, DecodedPurchaseTokenPrivonor> pairOrderIdWithToken(@NonNull DecodedPurchaseTokenPrivonor token, Long orderId) {
        return Pair.create(orderId, token);
    }

    /**
     * Fails when the decoded token has no original order ID. A parsed token alone is not enough to
     * query the store.
     */
    private static Either<Error, Pair<Long, DecodedPurchaseTokenPrivonor>> resolveOriginalOrderId(@NonNull ValidateParams params,
                                                                                                @NonNull DecodedPurchaseTokenPrivonor token) {
        return Either.ofOptional(token.getOriginalOrderId(), () -> missingOriginalOrderIdError(params))
                .mapRight(orderId -> pairOrderIdWithToken(token, orderId));
    }

    private static Either<Error, Pair<Long, DecodedPurchaseTokenPrivonor>> missingPurchaseTokenError() {
        return Either.left(Error.of("A valid purchase token is required for validation"));
    }

    /**
     * An empty decoded token means there was no usable purchase token. It is reported as its own
     * error, separate from a parse failure.
     */
    private static Either<Error, Pair<Long, DecodedPurchaseTokenPrivonor>> resolveDecodedPurchaseToken(@NonNull ValidateParams params,
                                                                                                     @NonNull Optional<DecodedPurchaseTokenPrivonor> token) {
        return OptionalUtils.fold(token, decoded -> resolveOriginalOrderId(params, decoded), BillingClientImplPrivonor::missingPurchaseTokenError);
    }

    private static void completeValidateWithError(@NonNull CompletableFuture future, @NonNull Error error) {
        FutureUtils.completeAsLeft(future, error.toBillingResult());
    }

    /**
     * The detailed error goes only to the log. The caller gets a generic message carrying the
     * purchase token.
     */
    private static void failValidate(@NonNull CompletableFuture future, @NonNull ValidateParams params, @NonNull Error error) {
        Logger.errorD(error);
        FutureUtils.completeAsLeft(future,
                Error.of("Failed to validate a purchase (purchaseToken=%s)", params.getPurchaseToken())
                        .toBillingResult());
    }

    private static void logValidateOrderStatus(@NonNull String msg) {
        Logger.verbose(msg);
    }

    /**
     * Only PAID and DONE count as validated. Every other status, and a null status, fails
     * validation.
     */
    private static boolean isPaidOrDone(OrderResponse.Status status) {
        return status == OrderResponse.Status.PAID || status == OrderResponse.Status.DONE;
    }

    /**
     * On success the future completes with the caller's original purchase token string. Failure
     * uses response code 8, not the error's default code.
     */
    private static void handleValidateOrderResponse(@Nullable StartStopWatch watch, @NonNull CompletableFuture future,
                                                    @NonNull ValidateParams params, @NonNull DecodedPurchaseTokenPrivonor token,
                                                    Long orderId, @NonNull OrderResponse response) {
        if (watch != null) {
            watch.stop("[Validate] XStore order status", BillingClientImplPrivonor::logValidateOrderStatus);
        }
        if (Optional.ofNullable(response.getStatus()).filter(BillingClientImplPrivonor::isPaidOrDone).isPresent()) {
            FutureUtils.completeAsRight(future, params.getPurchaseToken());
            return;
        }
        FutureUtils.completeAsLeft(future,
                Error.of("The specified purchase couldn't be validated (sku=%s originalOrderId=%s)", token.getSku(),
                        orderId).toBillingResult(8));
    }

    /**
     * Authentication is checked when this runs, not when validation was requested. A client that
     * lost authentication in between gets a wrong-state result.
     */
    private void validateOrder(@Nullable StartStopWatch watch, @NonNull CompletableFuture future,
                               @NonNull ValidateParams params, @NonNull Pair<Long, DecodedPurchaseTokenPrivonor> pair) {
        final Long orderId = pair.first;
        final DecodedPurchaseTokenPrivonor token = pair.second;
        final IBillingConnectionStatePrivonor billingConnectionStateInternal = getBillingConnectionStateInternal();
        if (billingConnectionStateInternal.isAuthenticated()) {
            try {
                // A fresh watch times only the order status request. The caller's watch measures
                // the total and is stopped in finishValidate.
                final StartStopWatch orderWatch = watch != null ? new StartStopWatch() : null;
                FutureUtils.voidFold(((BillingConnectionStatePrivonor.IAuthenticated) billingConnectionStateInternal)
                                .getStoreManager().queryOrderAsync(orderId.longValue()),
                        error -> failValidate(future, params, error),
                        response -> handleValidateOrderResponse(orderWatch, future, params, token, orderId, response),
                        threadPool.getExecutorService());
                return;
            } catch (Exception e) {
                final Error error = Error.of(e, "Failed to validate a purchase (purchaseToken=%s)", params.getPurchaseToken());
                Logger.errorD(error);
                FutureUtils.completeAsLeft(future, error.toBillingResult());
                return;
            }
        }
        FutureUtils.completeAsLeft(future,
                BillingResult.forWrongState("Validate", BillingConnectionStatePrivonor.IAuthenticated.getStaticName(),
                        billingConnectionStateInternal));
    }

    /**
     * The pipeline is parse, then require a decoded token with an original order ID, then query
     * the order. The first failure completes the future, and later steps don't run.
     */
    private void validatePurchaseToken(@NonNull ValidateParams params, @NonNull CompletableFuture future, @Nullable StartStopWatch watch) {
        DecodedPurchaseTokenPrivonor.parse(params.getPurchaseToken())
                .flatMapRight(token -> resolveDecodedPurchaseToken(params, token))
                .voidFold(error -> completeValidateWithError(future, error),
                          pair -> validateOrder(watch, future, params, pair));
    }

    private static void logValidateTotal(@NonNull String msg) {
        Logger.verbose(msg);
    }

    private static void deliverValidateError(@NonNull ValidateResponseListener listener, @NonNull BillingResult result) {
        listener.onValidateResponse(result, null);
    }

    private static void deliverValidated(@NonNull ValidateResponseListener listener, String purchaseToken) {
        listener.onValidateResponse(BillingResultHelper.OK, purchaseToken);
    }

    private static void applyValidateResult(@NonNull Either<BillingResult, String> result, @NonNull ValidateResponseListener listener) {
        result.voidFold(billingResult -> deliverValidateError(listener, billingResult),
                        purchaseToken -> deliverValidated(listener, purchaseToken));
    }

    /**
     * A client closed before the main thread runs this drops the validate result without calling
     * the listener.
     */
    private void notifyValidateResult(@NonNull Either<BillingResult, String> result, @NonNull ValidateResponseListener listener) {
        getBillingConnectionStateInternal().ifNotClosed(() -> applyValidateResult(result, listener));
    }

    private void finishValidate(@Nullable StartStopWatch watch, @NonNull ValidateResponseListener listener,
                                @NonNull Either<BillingResult, String> result) {
        if (watch != null) {
            watch.stop("[Validate] Total", BillingClientImplPrivonor::logValidateTotal);
        }
        scheduleOnMainThread(() -> notifyValidateResult(result, listener));
    }

    // Static bridges to the private callbacks, used by lambdas elsewhere in the class
    public static Either accessCheckOrderStatus(OrderInfo info, boolean launchPurchaseFlow, Either either) {
        return checkOrderStatus(info, launchPurchaseFlow, either);
    }

    public static void accessFinishConsume(BillingClientImplPrivonor client, StartStopWatch watch, ConsumeResponseListener listener,
            ConsumeParams params, Either either) {
        client.finishConsume(watch, listener, params, either);
    }

    public static Pair accessPairOrderIdWithToken(DecodedPurchaseTokenPrivonor token, Long orderId) {
        return pairOrderIdWithToken(token, orderId);
    }

    public static PagedFetcher.FetchResult accessToVirtualItemsFetchResult(Optional optional, VirtualItemsResponse response) {
        return toVirtualItemsFetchResult(optional, response);
    }

    public static void accessDeliverPurchases(PurchasesResponseListener listener, List list) {
        deliverPurchases(listener, list);
    }

    @NonNull
    private static RedirectUrl makePaymentRedirectUrl(@NonNull Context context,
            @NonNull ConfigWithoutIntegration.Payments payments) {
        return Optional.ofNullable(payments.getRedirectUri())
                .map(redirectUri -> {
                    final Uri uri = Uri.parse(redirectUri);
                    return new RedirectUrl(uri.getScheme(), uri.getHost());
                })
                .orElseGet(() -> new RedirectUrl(null, context.getPackageName()));
    }

    public static BrowserType accessDefaultBrowserType() {
        return defaultBrowserType();
    }

    public static Optional accessToOptionalOrderValue(String value) {
        return toOptionalOrderValue(value);
    }

    public static CompletableFuture accessInitPayStationCacheAsync(BillingClientImplPrivonor client, ConfigWithoutIntegration.Payments payments,
            Void ignored) {
        return client.initPayStationCacheAsync(payments, ignored);
    }

    public static void accessFinishStartConnectionIfPresent(BillingClientImplPrivonor client, StartStopWatch watch, BillingClientStateListener listener,
            ConfigWithoutIntegration.Common common, Optional optional) {
        client.finishStartConnectionIfPresent(watch, listener, common, optional);
    }

    public static Optional accessOptionalDomainOverrides(ConfigWithoutIntegration.Payments.DomainOverrideConfig config) {
        return optionalDomainOverrides(config);
    }

    public static PagedFetcher.FetchResult accessToVirtualItemsFetchError(Error error) {
        return toVirtualItemsFetchError(error);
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
        stopLaunchBillingFlowWatch(watch);
    }

    public static void accessNotifyLaunchBillingFlowListeners(BillingClientImplPrivonor client, ConfigWithoutIntegration.Payments.EventListeners listeners,
            Pair pair) {
        client.notifyLaunchBillingFlowListeners(listeners, pair);
    }

    public static void accessValidatePurchaseToken(BillingClientImplPrivonor client, ValidateParams params, CompletableFuture future,
            StartStopWatch watch) {
        client.validatePurchaseToken(params, future, watch);
    }

    public static void accessCompleteLaunchBillingFlow(CompletableFuture future, BillingResult result) {
        completeLaunchBillingFlow(future, result);
    }

    public static void accessOnAuthenticateResult(BillingClientImplPrivonor client, Either either) {
        client.onAuthenticateResult(either);
    }

    public static void accessDeliverConsume(ConsumeResponseListener listener, BillingResult result) {
        deliverConsume(listener, result);
    }

    public static Optional accessProductDetailsConfigOf(ConfigWithoutIntegration.Common common) {
        return productDetailsConfigOf(common);
    }

    public static void accessApplyPurchasesResult(Either either, PurchasesResponseListener listener) {
        applyPurchasesResult(either, listener);
    }

    public static Pair accessPairDomains(Optional productionDomain, Optional sandboxDomain) {
        return pairDomains(productionDomain, sandboxDomain);
    }

    public static void accessLogLaunchBillingFlow(String msg) {
        logLaunchBillingFlow(msg);
    }

    public static void accessLogValidateTotal(String msg) {
        logValidateTotal(msg);
    }

    public static String accessFormatProductPrice(Price price, BigDecimal decimal) {
        return formatProductPrice(price, decimal);
    }

    public static void accessConnectOrComplete(BillingClientImplPrivonor client, CompletableFuture future) {
        client.connectOrComplete(future);
    }

    public static void accessOnLaunchBillingFlowResult(BillingClientImplPrivonor client, Supplier supplier,
            ConfigWithoutIntegration.Payments.EventListeners listeners, BillingResult result) {
        client.onLaunchBillingFlowResult(supplier, listeners, result);
    }
}
