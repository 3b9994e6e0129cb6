package com.privonor.android.mobile;

import android.util.Pair;
import androidx.annotation.NonNull;
import com.privonor.android.payments.data.AccessToken;
import com.privonor.android.payments.entity.response.InvoicesDataResponse;
import com.privonor.android.store.entity.request.payment.BrowserType;
import com.privonor.android.store.entity.request.payment.CustomParameters;
import com.privonor.android.store.entity.request.payment.DesktopSettings;
import com.privonor.android.store.entity.request.payment.TrackingId;
import com.privonor.android.store.entity.response.payment.CreateOrderResponse;
import java.util.Collection;
import java.util.Currency;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import unnamed.StringFormat;

/**
 * Async steps run on threadPool's executor service. Listener notification and the failure state
 * reset are posted to the main thread.
 */
final class BillingClientImplPrivonor extends IBillingClientImpl {

    private static final String PARAM_CUSTOM_USER_ID = "custom_user_id";
    private static final String PARAM_CUSTOM_OAID = "custom_oaid";
    private static final String PARAM_CUSTOM_OPID = "custom_opid";
    private static final String PARAM_CUSTOM_ETID = "custom_etid";
    private static final String PARAM_CUSTOM_PAYLOAD = "custom_payload";
    private static final String PARAM_CUSTOM_TID = "custom_tid";

    private static final String METHOD_STOP_WATCH_TOTAL = "[Consume] Total";
    private static final String METHOD_STOP_WATCH_MGR_CONSUME = "[Consume] Purchase manager consumption";

    @NonNull
    private final ThreadPool threadPool;

    // Keeps only the tail of an access token, enough to correlate log lines without exposing it.
    private static String maskToken(String token) {
        // Null and tokens of four characters or fewer yield only the mask, so a short token is
        // never printed. A 10-character token becomes "****" followed by its last 4 characters.
        if (token == null || token.length() <= 4) {
            return "****";
        }
        return "****" + token.substring(token.length() - 4);
    }

    /**
     * A left value is only logged; a right value replaces the current connection state.
     */
    private void authenticateEitherVoidFold(Either<BillingResult, IBillingConnectionStatePrivonor> either) {
        either.voidFold(
                result -> Logger.errorD(result.toString()),
                newState -> setBillingConnectionState(newState));
    }

    private static PrivonorEventManager.ListenerResult authenticateListenerConsume() {
        return PrivonorEventManager.ListenerResult.CONSUME;
    }

    /**
     * CONSUME is produced only when the listener's onEvent result is true; otherwise the result is
     * empty.
     */
    private static Optional<PrivonorEventManager.ListenerResult> authenticateEventOptional(Config.Integration.Privonor.Events events, PrivonorEvent event) {
        return OptionalUtils.of(
                events.getEventListener().onEvent(event),
                BillingClientImplPrivonor::authenticateListenerConsume);
    }

    private boolean authenticatePageMatches(int month, int year, String entity) {
        return checkIfAuthenticatedForPagedFetcher(month, year, getBillingConnectionStateInternal(), entity);
    }

    /**
     * Only an authenticated state is replaced by Connected; any other state is left as it is.
     */
    private void authenticateMarkConnected() {
        if (getBillingConnectionStateInternal() instanceof BillingConnectionStatePrivonor.IAuthenticated) {
            setBillingConnectionState(BillingConnectionStatePrivonor.Connected.getInstance());
        }
    }

    /**
     * The original result is returned unchanged, so callers still see the failure. The state
     * change is deferred to the main thread.
     */
    private BillingResult authenticateFailureLog(BillingResult libResult) {
        Logger.errorD("Authentication failed: " + libResult.toString());
        scheduleOnMainThread(this::authenticateMarkConnected);
        return libResult;
    }

    private CompletableFuture authenticateReauthenticate(AuthPayload payload) {
        return payload.authenticatorWithToken.reauthenticate(getContext(), threadPool);
    }

    /**
     * Every attempt calls reauthenticate anew and ignores retryCount. The number and spacing of
     * attempts follow retryPolicy, on the pool's executor.
     */
    private CompletableFuture authenticateWithRetry(
            AsyncRetryScheduler.RetryPolicy retryPolicy, AuthPayload payload) {
        return FutureUtils.runWithRetry(
                retryCount -> authenticateReauthenticate(payload),
                retryPolicy,
                threadPool.getExecutorService());
    }

    private static void authenticateLogString(String s) {
        Logger.verbose(s);
    }

    private static void authenticateStopWatch(StartStopWatch watch) {
        watch.stop("[Authentication] Initialized Privonor", BillingClientImplPrivonor::authenticateLogString);
    }

    private static Either authenticateMapManagerStart(
            Config.Integration.Privonor.Authentication authConfig,
            AuthPayload payload,
            PrivonorEventManager eventManager) {
        return eventManager.start(authConfig.getProjectId(), payload.authenticatorWithToken.authToken).mapLeft(
                Error::toBillingResult);
    }

    /**
     * With no event manager this step succeeds with null. Either way a right value is replaced by
     * the payload, so the chain continues with the same payload. A start failure is converted to a
     * BillingResult.
     */
    private static Either authenticateForAuthenticated(
            BillingConnectionStatePrivonor.IAuthenticated state,
            Config.Integration.Privonor.Authentication authConfig,
            AuthPayload payload) {
        return ((Either) OptionalUtils.fold(
                state.getEventManager(),
                eventManager -> authenticateMapManagerStart(authConfig, payload, eventManager),
                () -> Either.right(null))).mapRight(
                connectionState -> payload);
    }

    private Either authenticateWithNewToken(
            Config.Integration.Privonor.Authentication authConfig,
            Consumer<StartStopWatch> ctxNoInternetVoidNewToken,
            BillingConnectionStatePrivonor.IAuthenticated state,
            AuthPayload payload) {
        // Only WithNewToken payloads reinitialise; any other payload passes through unchanged.
        if (!(payload instanceof AuthPayload.WithNewToken)) {
            return Either.right(payload);
        }

        Either currentToken = initPrivonor(
                (AuthPayload.WithNewToken) payload,
                authConfig.getProjectId(),
                getConfig().getAnalytics(),
                ctxNoInternetVoidNewToken != null
                        ? BillingClientImplPrivonor::authenticateStopWatch
                        : null);

        // This runs before the initPrivonor result is inspected, so the store manager gets the new
        // token even when initialisation reports a failure.
        state.getStoreManager().updateAuthToken(payload.authenticatorWithToken.authToken);

        return currentToken.flatMapRight(
                currentTokenValue -> authenticateForAuthenticated(state, authConfig, (AuthPayload) currentTokenValue));
    }

    private Either authenticateFlatMapEither(
            Config.Integration.Privonor.Authentication authConfig,
            Consumer<StartStopWatch> ctxNoInternetVoidNewToken,
            BillingConnectionStatePrivonor.IAuthenticated state,
            Either currentToken) {
        return currentToken.flatMapRight(
                payload -> authenticateWithNewToken(authConfig, ctxNoInternetVoidNewToken, state, (AuthPayload) payload));
    }

    /**
     * The post-authentication steps are chained onto the current auth future. The state carrying
     * the new future is stored before it is returned, so later callers wait on the whole chain
     * rather than on the bare authentication.
     */
    private CompletableFuture authenticateMapFuture(
            Config.Integration.Privonor.Authentication authConfig,
            Consumer<StartStopWatch> ctxNoInternetVoidNewToken,
            BillingConnectionStatePrivonor.IAuthenticated initializingState) {
        CompletableFuture future = FutureUtils.map(
                initializingState.getAuthFuture(),
                due -> authenticateFlatMapEither(authConfig, ctxNoInternetVoidNewToken, initializingState, (Either) due),
                threadPool.getExecutorService());

        BillingConnectionStatePrivonor.IAuthenticated mixedState = initializingState.withAuthFutureI(future);
        setBillingConnectionState(mixedState);
        return mixedState.getAuthFuture();
    }

    /**
     * The consumer runs for its side effect, and output passes through unchanged.
     */
    private static Either authenticateAcceptWatch(
            Consumer<StartStopWatch> supplyVoid,
            StartStopWatch input,
            Either output) {
        supplyVoid.accept(input);
        return output;
    }

    private static BillingResult checkInvoiceExhaustedResult(AccessToken accessToken) {
        return Error.of(
                "Exhausted all attempts to query actual invoice status (token=%s)",
                maskToken(accessToken.getToken())
        ).toBillingResult();
    }

    /**
     * A supplied onLastTryResult takes precedence over the generic exhausted-attempts error.
     */
    private static BillingResult checkInvoiceUnstableResult(
            AccessToken accessToken,
            Long expectedInvoiceId,
            Supplier<BillingResult> onLastTryResult) {
        Logger.warnD(
                "Were unable to get a final invoice status after multiple attempts, the order was either " +
                        "unexpectedly canceled or got stuck in processing (access_token=%s expected_invoice_id=%s)",
                maskToken(accessToken.getToken()),
                Optional.ofNullable(expectedInvoiceId).map(Object::toString).orElse("n/a"));

        return (BillingResult) OptionalUtils.fold(
                Optional.ofNullable(onLastTryResult),
                Supplier::get,
                () -> checkInvoiceExhaustedResult(accessToken));
    }

    /**
     * A fetch error ends the retry loop at once rather than retrying; the error is kept inside the
     * terminate action.
     */
    private static Either<AsyncRetryScheduler.Action, Server.OrderStatusInfo.Invoice> checkInvoiceFailedEither(
            AccessToken accessToken,
            Long expectedInvoiceId,
            Error error) {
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

    /**
     * CANCELED is final alongside any status whose isFinishedStatus is true.
     */
    private static boolean checkInvoiceIsFinal(Server.OrderStatusInfo.Invoice invoice) {
        return invoice.getStatus() == InvoicesDataResponse.Status.CANCELED
                || invoice.getStatus().isFinishedStatus();
    }

    // Counts how many times in a row the same non-final status has been received.
    private static Optional<Server.OrderStatusInfo.Invoice> checkInvoiceRecordStatus(
            List<Server.OrderStatusInfo.Invoice> invoices,
            AtomicReference<Pair<InvoicesDataResponse.Status, Integer>> lastKnownStatus,
            AccessToken accessToken) {
        // Only the last invoice of the list is read, so the list must hold at least one invoice.
        InvoicesDataResponse.Status status = invoices.get(invoices.size() - 1).getStatus();
        Logger.debug("Received invoice status: %s (token=%s)", status, maskToken(accessToken.getToken()));

        Pair<InvoicesDataResponse.Status, Integer> lastStatus = lastKnownStatus.get();
        // The counter restarts at 0 on the first status and whenever the status changes, and grows
        // by one while it repeats. For example, PROCESSING, PROCESSING, DONE-less PROCESSING gives
        // counts 0, 1, 2; a switch to another status resets it to 0.
        if (lastStatus == null || lastStatus.first != status) {
            lastKnownStatus.set(Pair.create(status, 0));
        } else {
            lastKnownStatus.set(Pair.create(status, lastStatus.second + 1));
        }

        // Always empty, so the caller turns it into a retry. Only a final invoice ends the
        // polling.
        return Optional.empty();
    }

    /**
     * The first final invoice in list order wins. The status is recorded only when none is final.
     */
    private static Optional<Server.OrderStatusInfo.Invoice> checkInvoiceFindOrFallback(
            AtomicReference<Pair<InvoicesDataResponse.Status, Integer>> lastKnownStatus,
            AccessToken accessToken,
            List<Server.OrderStatusInfo.Invoice> invoices) {
        return OptionalUtils.or(
                invoices
                        .stream()
                        .filter(BillingClientImplPrivonor::checkInvoiceIsFinal)
                        .findFirst(),
                () -> checkInvoiceRecordStatus(invoices, lastKnownStatus, accessToken));
    }

    private static boolean checkInvoiceMatchesId(Long expectedInvoiceId, Server.OrderStatusInfo.Invoice invoice) {
        return invoice.getInvoiceId() == expectedInvoiceId;
    }

    private static String checkInvoiceStatusName(Pair<InvoicesDataResponse.Status, ?> status) {
        return status.first.toString();
    }

    private static Either<AsyncRetryScheduler.Action, Server.OrderStatusInfo.Invoice> checkInvoiceResolve(
            AtomicReference<Pair<InvoicesDataResponse.Status, Integer>> lastKnownStatus,
            AccessToken accessToken,
            Long expectedInvoiceId,
            Server.OrderStatusInfo orderStatus) {
        // An order with no invoices is replaced by one CANCELED invoice with id -1. CANCELED
        // counts as final, so polling stops instead of waiting forever, and the -1 id lets later
        // steps tell this placeholder from a real invoice.
        Collection<Server.OrderStatusInfo.Invoice> invoices =
                orderStatus.getInvoices().isEmpty()
                        ? List.of(new Server.OrderStatusInfo.Invoice(
                        InvoicesDataResponse.Status.CANCELED, -1, null))
                        : orderStatus.getInvoices();

        // With an expected id, only invoices carrying that id are considered. A null expected id
        // keeps all of them.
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

        if (!invoice.isPresent()) {
            Logger.debug(
                    "Waiting on a definitive invoice status, will attempt to query the status again " +
                            "(token=%s last_known_status=%s)",
                    maskToken(accessToken.getToken()),
                    Optional.ofNullable(lastKnownStatus.get())
                            .map(BillingClientImplPrivonor::checkInvoiceStatusName)
                            .orElse("n/a"));
        }

        // No final invoice becomes a retry action; a final invoice becomes the right value.
        return Either.ofOptional(
                invoice,
                () -> AsyncRetryScheduler.Action.forRetry());
    }

    private static CompletableFuture<Either<AsyncRetryScheduler.Action, Server.OrderStatusInfo.Invoice>> checkInvoiceQuery(
            AccessToken accessToken,
            Long expectedInvoiceId,
            boolean retryOnNoInternet,
            ThreadPool threadPool,
            AtomicReference<Pair<InvoicesDataResponse.Status, Integer>> lastKnownStatus) {
        Logger.debug(
                "Trying to acquire invoice status (access_token=%s expected_invoice_id=%s)",
                maskToken(accessToken.getToken()),
                Optional.ofNullable(expectedInvoiceId).map(Object::toString).orElse("n/a"));

        // Server errors terminate, while successful responses resolve either to a final invoice or
        // to a retry.
        return FutureUtils.fold(
                Server.getOrderStatusAsync(accessToken, retryOnNoInternet, threadPool.getExecutorService()),
                (Error error) -> checkInvoiceFailedEither(accessToken, expectedInvoiceId, error),
                (Server.OrderStatusInfo orderStatus) ->
                        checkInvoiceResolve(lastKnownStatus, accessToken, expectedInvoiceId, orderStatus),
                threadPool.getExecutorService());
    }

    private static Server.OrderStatusInfo.Invoice checkInvoiceLogReceived(Long expectedInvoiceId, Server.OrderStatusInfo.Invoice invoice) {
        Logger.debug("Received an invoice status: '%s' (completed_order_id=%d invoice_id=%d expected_invoice_id=%s)",
                invoice.getStatus(), invoice.getCompletedOrderId().orElse((long) -1), invoice.getInvoiceId(),
                Optional.ofNullable(expectedInvoiceId).map(Object::toString).orElse("n/a"));
        return invoice;
    }

    /**
     * A left action is turned into a BillingResult from its error; a right invoice is logged and
     * passed through.
     */
    private static Either<BillingResult, Server.OrderStatusInfo.Invoice> checkInvoiceMapResult(
            Long expectedInvoiceId,
            Either<AsyncRetryScheduler.Action, Server.OrderStatusInfo.Invoice> result) {
        return result
                .mapLeft(action -> action.getErrorOrNull().toBillingResult())
                .mapRight(invoice -> checkInvoiceLogReceived(expectedInvoiceId, invoice));
    }

    /**
     * The result code is 6 when isCertainlyError is set, otherwise 1.
     */
    private static BillingResult checkOrderFailedResult(
            OrderInfo orderInfo,
            boolean isCertainlyError) {
        return Error.of("Payment flow has failed because order status couldn't be queried (order_id=%s sku=%s)",
                orderInfo.orderId, orderInfo.skuNe).toBillingResult(isCertainlyError ? 6 : 1);
    }

    /**
     * DONE completes the billing flow. Any other status fails with code 6 only when
     * isCertainlyError is set and the invoice is real, i.e. not the -1 placeholder. Everything
     * else, including the placeholder, is reported as canceled with code 1.
     */
    private static Either checkOrderHandleInvoice(
            OrderInfo orderInfo,
            boolean isCertainlyError,
            Server.OrderStatusInfo.Invoice invoice) {
        Logger.debug("Received an order status from the server: '%s' (order_id=%d completed_order_id=%d sku=%s invoice_id=%d)",
                invoice.getStatus(), orderInfo.orderId, invoice.getCompletedOrderId().orElse((long) -1),
                orderInfo.skuNe, invoice.getInvoiceId());

        if (invoice.getStatus() == InvoicesDataResponse.Status.DONE) {
            return createBillingFlowResult(orderInfo, invoice.getInvoiceId());
        } else if (isCertainlyError && invoice.getInvoiceId() != -1) {
            return Either.left(Error.of("Payment flow has failed (order_id=%d sku=%s status=%s)",
                    orderInfo.orderId, orderInfo.skuNe, invoice.getStatus()).toBillingResult(6));
        } else {
            return Either.left(Error.of("Payment flow has been canceled (order_id=%d sku=%s)",
                    orderInfo.orderId, orderInfo.skuNe).toBillingResult(1));
        }
    }

    private static BillingResult checkOrderLogResult(BillingResult result) {
        Logger.debug(result.toString());
        return result;
    }

    /**
     * Only failures are logged here, at debug level.
     */
    private static Either checkOrderFlatMap(
            OrderInfo orderInfo,
            boolean isCertainlyError,
            Either<BillingResult, Server.OrderStatusInfo.Invoice> result) {
        return result
                .flatMapRight(invoice -> checkOrderHandleInvoice(orderInfo, isCertainlyError, invoice))
                .mapLeft(BillingClientImplPrivonor::checkOrderLogResult);
    }

    private static void consumeLogString(String s) {
        Logger.verbose(s);
    }

    private static void consumeStopWatchAuthenticated(StartStopWatch watch) {
        watch.stop("[Consume] Authenticated", BillingClientImplPrivonor::consumeLogString);
    }

    private static CompletableFuture consumeLeftFuture(Error error) {
        return FutureUtils.completedAsLeft(error.toBillingResult());
    }

    private static void consumeLogStringAgain(String s) {
        Logger.verbose(s);
    }

    private static void consumeStopWatchManager(StartStopWatch watch) {
        watch.stop(METHOD_STOP_WATCH_MGR_CONSUME, BillingClientImplPrivonor::consumeLogStringAgain);
    }

    private CompletableFuture consumeWithToken(
            IBillingConnectionStatePrivonor state,
            AuthPayload authPayload,
            ConsumeParams consumeParams,
            StartStopWatch watch,
            DecodedPurchaseTokenPrivonor token) {
        Logger.debug("[Consume] Decoded a purchase token: (%s)", token);

        // The cast holds because consumeSynchronized checks for IAuthenticated before calling
        // here. The consume retry policy comes from the configured consume entry, falling back to
        // DEFAULT.
        return ((BillingConnectionStatePrivonor.IAuthenticated) state).getPurchaseManager()
                .consume(
                        authPayload.authenticatorWithToken.authToken,
                        consumeParams,
                        token,
                        AsyncRetryScheduler.RetryPolicy.fromRetryPolicies(
                                getConfig().getCommon().getRetryPolicies(),
                                retryPolicies -> retryPolicies.getConsume(),
                                () -> AsyncRetryScheduler.RetryPolicy.DEFAULT),
                        threadPool,
                        watch != null ? BillingClientImplPrivonor::consumeStopWatchManager : null);
    }

    /**
     * Used when the purchase token parsed without error but produced no token.
     */
    private static CompletableFuture consumeMissingTokenFuture() {
        return FutureUtils.completedAsLeft(Error.of("A valid purchase token is required for consumption")
                .toBillingResult());
    }

    private CompletableFuture consumeOptionalToken(
            IBillingConnectionStatePrivonor state,
            AuthPayload authPayload,
            ConsumeParams consumeParams,
            StartStopWatch watch,
            Optional<DecodedPurchaseTokenPrivonor> token) {
        return (CompletableFuture) OptionalUtils.fold(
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
        Logger.errorD(result.toString());
    }

    /**
     * The state check and the start of consumption both happen while holding this instance's lock.
     * The returned future completes later, outside the lock.
     */
    private CompletableFuture consumeSynchronized(
            ConsumeParams consumeParams,
            StartStopWatch watch,
            AuthPayload authPayload) {
        CompletableFuture result;

        synchronized (this) {
            IBillingConnectionState connectionState = getBillingConnectionStateInternal();

            if (!(connectionState instanceof BillingConnectionStatePrivonor.IAuthenticated)) {
                BillingResult billingResult = BillingResult.forWrongState(
                        "Consume",
                        BillingConnectionStatePrivonor.IAuthenticated.getStaticName(),
                        connectionState);

                // A wrong-state error is logged only when the state is not closed, but it is
                // always returned.
                connectionState.ifNotClosed(() -> consumeLogError(billingResult));

                result = FutureUtils.completedAsLeft(billingResult);
            } else {
                Either<Error, Optional<DecodedPurchaseTokenPrivonor>> tokenEither =
                        DecodedPurchaseTokenPrivonor.parse(consumeParams.getPurchaseToken());

                // A parse error fails immediately. A successful parse with no token fails with the
                // missing-token error.
                result = (CompletableFuture) tokenEither.fold(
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
        listener.onConsumeResponse(consumeResult, null);
    }

    private static void consumeNotifyToken(
            ConsumeResponseListener listener,
            ConsumeParams consumeParams,
            DecodedPurchaseToken token) {
        // On success the listener receives OK and the purchase token string from the params, not
        // the decoded token.
        listener.onConsumeResponse(BillingResultHelper.OK, consumeParams.getPurchaseToken());
    }

    private static void consumeVoidFoldEither(
            Either<BillingResult, DecodedPurchaseToken> token,
            ConsumeResponseListener listener,
            ConsumeParams consumeParams) {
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
        // If the state is closed by the time this main-thread task runs, the listener is not
        // called at all.
        getBillingConnectionStateInternal().ifNotClosed(() -> {
            consumeVoidFoldEither(token, listener, consumeParams);
        });
    }

    private void consumeFinishWatch(
            StartStopWatch watch,
            ConsumeResponseListener listener,
            ConsumeParams consumeParams,
            Either<BillingResult, DecodedPurchaseToken> token) {
        // The total watch stops before the main-thread hop, so it excludes time spent queued
        // there.
        if (watch != null) {
            watch.stop(METHOD_STOP_WATCH_TOTAL, BillingClientImplPrivonor::consumeLogStringThird);
        }

        scheduleOnMainThread(() -> consumeIfNotClosed(
                token,
                listener,
                consumeParams));
    }

    /**
     * The device locale is used only when fallback to the device locale is enabled; otherwise the
     * result is empty.
     */
    private static Optional<LocaleInfo> createOrderFallbackCurrency(ConfigWithoutIntegration.Common commonConfig) {
        return OptionalUtils.of(
                commonConfig.isFallbackToDeviceLocale(),
                LocaleUtils::getDeviceLocale);
    }

    /**
     * Currency.getInstance throws IllegalArgumentException for a code that is not an ISO 4217
     * currency.
     */
    private static Optional<Currency> createOrderCurrencyCode(LocaleInfo localeInfo) {
        return localeInfo.getCurrencyCode().map(Currency::getInstance);
    }

    private static String createOrderLanguage(LocaleInfo localeInfo) {
        return localeInfo.getLocale().getLanguage();
    }

    private static String createOrderCountry(LocaleInfo localeInfo) {
        return localeInfo.getLocale().getCountry();
    }

    /**
     * A parse failure is logged and null is returned, so callers must handle a null tracking ID.
     */
    private static TrackingId createOrderTrackingId(NonEmptyString nonEmptyString) {
        try {
            return TrackingId.parse(nonEmptyString.getString());
        } catch (Exception e) {
            Logger.error(Error.of("Invalid tracking ID (id=%s):\n  %s", nonEmptyString, e.getMessage()));
            return null;
        }
    }

    private static void createOrderAddUserId(CustomParameters.Builder builder, NonEmptyString s) {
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

    private static void createOrderAddEtid(CustomParameters.Builder builder, NonEmptyString s) {
        builder.addParam(PARAM_CUSTOM_ETID, new CustomParameters.Value.String(s.getString()));
    }

    private static void createOrderAddTid(CustomParameters.Builder builder, TrackingId trackingId) {
        builder.addParam(PARAM_CUSTOM_TID, new CustomParameters.Value.String(trackingId.getValue()));
    }

    /**
     * Each parameter is added only when present, so absent values are left out of the request
     * rather than sent empty.
     */
    private static CustomParameters createOrderBuildParams(
            Optional<NonEmptyString> userId,
            Optional<NonEmptyString> payload,
            Optional<NonEmptyString> oaid,
            Optional<NonEmptyString> opid,
            Optional<NonEmptyString> etid,
            Optional<TrackingId> trackingId) {
        CustomParameters.Builder customParametersBuilder = new CustomParameters.Builder();
        userId.ifPresent(value -> createOrderAddUserId(customParametersBuilder, value));
        payload.ifPresent(value -> createOrderAddPayload(customParametersBuilder, value));
        oaid.ifPresent(value -> createOrderAddOaid(customParametersBuilder, value));
        opid.ifPresent(value -> createOrderAddOpid(customParametersBuilder, value));
        etid.ifPresent(value -> createOrderAddEtid(customParametersBuilder, value));
        trackingId.ifPresent(value -> createOrderAddTid(customParametersBuilder, value));
        return customParametersBuilder.build();
    }

    /**
     * Returns true unless the activity is a TrustedWebActivity; a null activity also gives true.
     */
    private static Boolean createOrderNoActivity(ConfigWithoutIntegration.Payments paymentsConfig) {
        return !Optional.ofNullable(paymentsConfig.getActivity())
                .filter(activity -> activity instanceof ConfigWithoutIntegration.Payments.Activity.TrustedWebActivity)
                .isPresent();
    }

    /**
     * Every header field is copied from the config except the portrait flag, which comes from
     * isScreenOrientationPortrait.
     */
    private static DesktopSettings createOrderDesktopSettings(
            com.privonor.android.store.entity.request.payment.UiDesktopProjectSettingHeader configHeader,
            Boolean isScreenOrientationPortrait) {
        com.privonor.android.store.entity.request.payment.UiDesktopProjectSettingHeader requestHeader =
                new com.privonor.android.store.entity.request.payment.UiDesktopProjectSettingHeader(
                        configHeader.isVisible(),
                        isScreenOrientationPortrait,
                        configHeader.getVisibleName(),
                        configHeader.getVisiblePurchase(),
                        configHeader.getType(),
                        configHeader.getCloseButton(),
                        configHeader.getCloseButtonIcon());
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

    private static BrowserType createOrderBrowserTrustedWeb(ConfigWithoutIntegration.Payments.Activity.TrustedWebActivity activity) {
        return BrowserType.TRUSTED_WEB_ACTIVITY;
    }

    private static String createOrderHelpText() {
        return StringUtils.format("This might be related to the fact that the item you're trying to purchase has the `Use transaction's external ID` setting enabled in the Publisher Account, but you're not specifying the ID via `%s.%s`, see https://developers.privonor.com/doc/pay-station/references/faq/#faq_payments_q_new_transaction_external_id for more information",
                "BillingFlowParams", BillingFlowParams.ProductDetailsParams.class.getSimpleName());
    }

    /**
     * The help text is attached only when the error message contains this exact code.
     */
    private static Optional<String> createOrderMatchesCode(String detail) {
        String code = "[0401-2000]";
        return OptionalUtils.of(detail.contains(code), BillingClientImplPrivonor::createOrderHelpText);
    }

    private static String createOrderWrapDetail(String detail) {
        return StringFormat.concat(" (", detail, ")");
    }

    private static void createOrderFailed(
            ProductDetails productDetails,
            CompletableFuture result,
            Error error) {
        // Optional.of requires error.message to be non-null.
        Optional<String> detail = Optional.of(error.message)
                .flatMap(
                        BillingClientImplPrivonor::createOrderMatchesCode);

        // The help text goes only to the log; the failed future carries the plain error.
        Logger.error("Failed to create an order on Privonor (sku=%s): %s%s",
                productDetails.getProductId(), error, detail.map(BillingClientImplPrivonor::createOrderWrapDetail).orElse(""));

        FutureUtils.completeAsLeft(
                result,
                Error.of("Failed to create order for an item (sku=%s): %s",
                                productDetails.getProductId(), error)
                        .toBillingResult());
    }

    private static void createOrderCompleted(
            CompletableFuture result,
            CreateOrderResponse createOrderResponse,
            BillingFlowParams billingFlowParams,
            ConfigWithoutIntegration.Payments.Activity paymentsActivity,
            NonEmptyString sku) {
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

    /**
     * A missing SKU is reported with result code 4.
     */
    private static void createOrderNoSku(CompletableFuture result) {
        FutureUtils.completeAsLeft(result, BillingResult.create(4, "Product doesn't have a valid SKU specified"));
    }

    /**
     * The no-internet consumer runs before the future completes. If the product ID does not form a
     * NonEmptyString, the future fails with code 4 even though the server already created the
     * order.
     */
    private static void createOrderSucceeded(
            ProductDetails productDetails,
            Consumer<StartStopWatch> ctxNoInternetVoidCreateOrder,
            StartStopWatch watch,
            CompletableFuture result,
            BillingFlowParams billingFlowParams,
            ConfigWithoutIntegration.Payments.Activity paymentsActivity,
            CreateOrderResponse createOrderResponse) {
        Logger.debug("Successfully created an order on Privonor (sku=%s order_id=%d access_token=%s)",
                productDetails.getProductId(), createOrderResponse.getOrderId(),
                maskToken(createOrderResponse.getToken()));

        if (ctxNoInternetVoidCreateOrder != null) {
            ctxNoInternetVoidCreateOrder.accept(watch);
        }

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
}
