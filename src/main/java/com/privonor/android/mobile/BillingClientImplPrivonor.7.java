package com.privonor.android.mobile;

import android.app.Activity;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import com.privonor.android.store.entity.request.payment.UiProjectSetting;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.function.Supplier;

/**
 * Billing client backed by a thread pool. Connection state changes that depend on the current
 * state happen under this object's monitor. Plain state checks read the volatile field without
 * locking.
 */
final class BillingClientImplPrivonor extends IBillingClientImpl {
    @NonNull
    private final ThreadPool threadPool;
    @NonNull
    private volatile IBillingConnectionStatePrivonor connectionState = BillingConnectionStatePrivonor.Disconnected.getInstance();

    @AnyThread
    private void setBillingConnectionState(@NonNull IBillingConnectionStatePrivonor connectionState) {
        // Does not lock by itself. Callers that decide the next state from the current one must
        // hold the monitor, as startConnection and endConnection do.
        this.connectionState = connectionState;
    }

    @AnyThread
    @Override
    public void endConnection() {
        final ExecutorService executorService;
        // The check and the switch to Closed are one step under the lock. Without it, a concurrent
        // startConnection could move Disconnected to Connecting in between.
        synchronized (this) {
            final IBillingConnectionStatePrivonor connectionState = getBillingConnectionStateInternal();
            // A Closed or Disconnected client has nothing to tear down. The executor is still shut
            // down on every call.
            if (!connectionState.isClosed() && !connectionState.isDisconnected()) {
                if (connectionState instanceof BillingConnectionStatePrivonor.IAuthenticated) {
                    final BillingConnectionStatePrivonor.IAuthenticated authenticatedConnectionState =
                            (BillingConnectionStatePrivonor.IAuthenticated) connectionState;

                    // Only authenticated states carry an event manager. It is shut down before the
                    // state becomes Closed.
                    authenticatedConnectionState.getEventManager().ifPresent(PrivonorEventManager::shutdown);
                    Logger.debug("Shutdown the event manager..");
                }

                // After this, the launch and query methods return early. startConnection only
                // connects from Disconnected, so the code here never reconnects a Closed client.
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
        final ConfigWithoutIntegration.Common common = getConfig().getCommon();
        final StartStopWatch watch = common.isDebugEnabled()
                ? new StartStopWatch() : null;
        // The completion handler is attached before any work starts. The listener is then reached
        // on the pool even when the future is completed right away in the else branch.
        final CompletableFuture resultFuture = new CompletableFuture<>();
        FutureUtils.ifCompleted(resultFuture, result -> onConnectionResult(listener, watch, common, result),
                threadPool.getExecutorService());

        synchronized (this) {
            // Only Disconnected starts a new connection. Connecting, connected and Closed all
            // complete the result at once as Left, carrying the current state.
            if (getBillingConnectionStateInternal().isDisconnected()) {
                Logger.verbose("Client has started the initialization process (version: %s)", "3.0.40");
                setBillingConnectionState(BillingConnectionStatePrivonor.Connecting.getInstance());

                // Runs on the pool. establishConnection is expected to complete resultFuture,
                // which fires onConnectionResult.
                CompletableFuture.runAsync(() -> establishConnection(resultFuture), threadPool.getExecutorService());
            } else {
                FutureUtils.completeAsLeft(resultFuture, Optional.of(connectionState));
            }
        }
    }

    @UiThread
    @Override
    @NonNull
    public BillingResult launchBillingFlow(@NonNull Activity activity,
                                           @NonNull BillingFlowParams params) {
        if (getBillingConnectionStateInternal().isClosed()) {
            return BillingResultHelper.SERVICE_DISCONNECTED;
        }
        final List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = params.productDetailsParamsList;
        // Exactly one product per flow. An empty list and a list of two or more are rejected
        // before any config is read.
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

        // The guard skips building the Optional and formatting the prices when debug logging is
        // off.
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

        // Builds the error lazily, only if the result handler needs it.
        final Supplier<Error> errorSupplier = () -> getProductDetailsError(productDetails);
        final BillingFlowCanceller canceller = params.getCanceller();
        // A flow cancelled before it starts returns the error synchronously. No authentication
        // request is made.
        if (canceller != null && canceller.isCancelled()) {
            return getProductDetailsError(productDetails).toBillingResult(1);
        }
        // Adapts the caller's canceller to the retry scheduler's interface. It is null when the
        // caller gave no canceller.
        @Nullable
        final AsyncRetryScheduler.Canceller schedulerPredicateOrNull =
                Optional.ofNullable(canceller).map(cancellerInt ->
                        (AsyncRetryScheduler.Canceller) cancellerInt::isCancelled).orElse(null);
        // A fresh id for each launch. The same value goes to both the launch step and the result
        // handler.
        final String tid = UUID.randomUUID().toString();
        final CompletableFuture<Either<BillingResult, AuthPayload>> authFuture = authenticateAsync(
                watch != null ? stopWatch -> onLaunchBillingFlowAuthWatch(stopWatch) : null);

        // The launch step runs only on a Right authentication payload. A Left BillingResult goes
        // straight to onLaunchBillingFlowResult. Both stages run on the pool.
        FutureUtils.ifCompleted(FutureUtils.flatMapRight(authFuture,
                        payload -> launchBillingFlowWithPayload(activity, payments, params, productDetailsParamsList,
                                common, tid, watch, schedulerPredicateOrNull, payload),
                        threadPool.getExecutorService()),
                either -> onLaunchBillingFlowResult(payments, tid, activity, sandboxEnabled, common,
                        schedulerPredicateOrNull, watch, errorSupplier, either),
                threadPool.getExecutorService());

        // OK here only means the flow was scheduled. The real outcome is delivered through
        // onLaunchBillingFlowResult.
        return BillingResultHelper.OK;
    }

    @Override
    @NonNull
    @UiThread
    public BillingResult launchBillingFlow(@NonNull Activity activity, @NonNull BillingFlowTokenParams params) {
        if (getBillingConnectionStateInternal().isClosed()) {
            return BillingResultHelper.SERVICE_DISCONNECTED;
        }
        final ConfigWithoutIntegration.Common common = getConfig().getCommon();
        final ConfigWithoutIntegration.Payments payments = getConfig().getPayments();
        final ConfigWithoutIntegration.Payments.EventListeners eventListeners = payments.getEventListeners();
        final StartStopWatch watch = common.isDebugEnabled()
                ? new StartStopWatch() : null;
        final boolean sandboxEnabled = common.isSandboxEnabled();
        final String paymentToken = params.getPaymentToken();
        Logger.debug("[LaunchBillingFlow] Sandbox: " + sandboxEnabled);
        final Supplier<Error> errorSupplier = () -> errorForToken(paymentToken);
        final BillingFlowCanceller canceller = params.getCanceller();
        if (canceller != null && canceller.isCancelled()) {
            return errorForToken(paymentToken).toBillingResult(1);
        }
        @Nullable
        final AsyncRetryScheduler.Canceller schedulerPredicateOrNull =
                Optional.ofNullable(canceller).map(cancellerInt ->
                        (AsyncRetryScheduler.Canceller) cancellerInt::isCancelled).orElse(null);

        // Unlike the product flow, there is no product list to validate. launchBillingFlowWithAuth
        // receives both sides of the authentication result.
        FutureUtils.ifCompleted(authenticateAsync(watch != null ? stopWatch -> onTokenBillingFlowAuthWatch(stopWatch) : null),
                either -> launchBillingFlowWithAuth(activity, sandboxEnabled, params, payments,
                        eventListeners, paymentToken, common, schedulerPredicateOrNull, watch, errorSupplier, either),
                threadPool.getExecutorService());

        return BillingResultHelper.OK;
    }

    @Override
    @AnyThread
    public void getBillingConfigAsync(@NonNull GetBillingConfigParams params,
            @NonNull BillingConfigResponseListener listener) {
        // Always answers OK with a null config. The listener is posted to the main thread whatever
        // the calling thread.
        scheduleOnMainThread(() -> {
            listener.onBillingConfigResponse(BillingResultHelper.OK, null);
        });
    }

    @Override
    @AnyThread
    @NonNull
    public IBillingConnectionState getBillingConnectionState() {
        return getBillingConnectionStateInternal();
    }

    @Override
    @AnyThread
    @NonNull
    public BillingResult isFeatureSupported(@BillingClient.FeatureType @NonNull String featureType) {
        // Only "fff" reports OK. Any type not listed maps to UNKNOWN_FEATURE.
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
        // On a Closed client this returns silently and the callback is never invoked. The query,
        // consume and validate methods behave the same way.
        if (getBillingConnectionStateInternal().isClosed()) {
            return;
        }
        final StartStopWatch watch = getConfig().getCommon().isDebugEnabled()
                ? new StartStopWatch() : null;
        FutureUtils.ifCompleted(authenticateAsync(watch != null ? stopWatch -> onGetAuthenticationTokenAuthWatch(stopWatch) : null),
                either -> onAuthenticationTokenResult(callback, either), threadPool.getExecutorService());
    }

    @Override
    @AnyThread
    public void acknowledgePurchase(@NonNull AcknowledgePurchaseParams params,
                                    @NonNull AcknowledgePurchaseResponseListener listener) {
        // Reports OK without any request, even on a Closed client.
        scheduleOnMainThread(() -> listener.onAcknowledgePurchaseResponse(BillingResultHelper.OK));
    }

    @Override
    @AnyThread
    public void queryPurchasesAsync(@NonNull QueryPurchasesParams params,
            @NonNull PurchasesResponseListener listener) {
        if (getBillingConnectionStateInternal().isClosed()) {
            return;
        }
        final boolean debugEnabled = getConfig().getCommon().isDebugEnabled();
        final StartStopWatch watch = debugEnabled
                ? new StartStopWatch() : null;
        FutureUtils.ifCompleted(FutureUtils.flatMapRight(
                        authenticateAsync(watch != null ? stopWatch -> onQueryPurchasesAuthWatch(stopWatch) : null),
                        payload -> queryPurchasesWithPayload(params, watch, payload),
                        threadPool.getExecutorService()),
                either -> onQueryPurchasesResult(watch, listener, either),
                threadPool.getExecutorService());
    }

    @AnyThread
    @Override
    public void queryPurchaseHistoryAsync(@NonNull QueryPurchaseHistoryParams params,
            @NonNull PurchaseHistoryResponseListener listener) {
        scheduleOnMainThread(() -> {
            listener.onPurchaseHistoryResponse(BillingResultHelper.OK, null);
        });
    }

    @AnyThread
    @Override
    public void queryProductDetailsAsync(@NonNull QueryProductDetailsParams params,
            @NonNull ProductDetailsResponseListener listener) {
        if (getBillingConnectionStateInternal().isClosed()) {
            return;
        }
        final ConfigWithoutIntegration.Common common = getConfig().getCommon();
        final boolean debugEnabled = common.isDebugEnabled();
        final StartStopWatch watch = debugEnabled
                ? new StartStopWatch() : null;

        // Authentication errors are delivered on the main thread. The success path is responsible
        // for notifying the listener itself.
        FutureUtils.voidFold(
                authenticateAsync(watch != null ? stopWatch -> onQueryProductDetailsAuthWatch(stopWatch) : null),
                result -> scheduleOnMainThread(() -> notifyProductDetailsErrorInternal(listener, result)),
                payload -> queryProductDetailsWithPayload(params, common, watch, listener, payload),
                threadPool.getExecutorService());
    }

    @AnyThread
    @Override
    public void consumeAsync(@NonNull ConsumeParams params,
                             @NonNull ConsumeResponseListener listener) {
        if (getBillingConnectionStateInternal().isClosed()) {
            return;
        }

        final StartStopWatch watch = getConfig().getCommon().isDebugEnabled()
                ? new StartStopWatch() : null;

        FutureUtils.ifCompleted(FutureUtils.flatMapRight(
                        authenticateAsync(watch != null ? stopWatch -> onConsumeAuthWatch(stopWatch) : null),
                        payload -> consumeWithPayload(params, watch, payload),
                        threadPool.getExecutorService()),
                either -> onConsumeResult(watch, listener, params, either),
                threadPool.getExecutorService());
    }

    @Override
    @AnyThread
    public void validateAsync(@NonNull ValidateParams params, @NonNull ValidateResponseListener listener) {
        if (getBillingConnectionStateInternal().isClosed()) {
            return;
        }
        final StartStopWatch watch = getConfig().getCommon().isDebugEnabled()
                ? new StartStopWatch() : null;
        // validateInternal is expected to complete this future. The handler is attached after the
        // task is submitted, and it still fires if the future is already done.
        final CompletableFuture resultFuture = new CompletableFuture<>();
        CompletableFuture.runAsync(() -> validateInternal(params, resultFuture, watch), threadPool.getExecutorService());
        FutureUtils.ifCompleted(resultFuture, either -> onValidateResult(watch, listener, either),
                threadPool.getExecutorService());
    }

    /**
     * Both parts may be null.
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

    /**
     * Shared default payment UI settings. Each holder's INSTANCE is created when that holder class
     * is first initialized.
     */
    @AnyThread
    public static final class DefaultInstances {
        private DefaultInstances() {}

        public static final class UiDesktopProjectSettingHeader {
            public static final com.privonor.android.store.entity.request.payment.UiDesktopProjectSettingHeader INSTANCE = new com.privonor.android.store.entity.request.payment.UiDesktopProjectSettingHeader(true,
                    true, true, true, "normal", true, "cross");
        }

        public static final class UiMobileProjectSettingHeader {
            public static final com.privonor.android.store.entity.request.payment.UiMobileProjectSettingHeader INSTANCE = new com.privonor.android.store.entity.request.payment.UiMobileProjectSettingHeader(true,
                    "cross");
        }

        public static final class MobileSettings {
            public static final com.privonor.android.store.entity.request.payment.MobileSettings INSTANCE = new com.privonor.android.store.entity.request.payment.MobileSettings();
        }

        public static final class UiProjectSettings {
            public static final UiProjectSetting INSTANCE = new UiProjectSetting();
        }
    }

    /**
     * Keys for custom parameters.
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
