/*
 * Turns payment events from PrivonorEventManager into purchase callbacks, query results and event
 * consumption. A listener registered in the constructor sends each payment or order-paid event to
 * the external callback on the main thread, but only if its invoice ID was registered earlier by
 * completeBillingFlow or, when the event has no invoice ID, if free-purchase handling is enabled.
 * query and consume both go through queryImpl, which shares one in-flight getEvents future among
 * callers. consume picks the first listed purchase that matches the token's order IDs and whose
 * event is neither pending nor consumed, consumes that event and records its ID, first as pending
 * and then as consumed.
 */
package com.privonor.android.mobile;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privonor.android.payments.XPayments;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;
import java.util.stream.Collectors;

final class PrivonorPurchaseManagerEvents extends PrivonorPurchaseManager {
    @NonNull
    private final PrivonorEventManager eventManager;
    /**
     * Stays null when the config gives no profile for expected purchases; then registering or
     * clearing invoice IDs never applies or purges a query profile.
     */
    @Nullable
    private final PrivonorEventManager.QueryProfileArgs expectedInvoiceIdsQueryProfileArgs;

    /**
     * The shared in-flight query; null means the next queryImpl call starts a new getEvents
     * request.
     */
    @Nullable
    private CompletableFuture<Either<BillingResult, QueryResult>> purchasesFuture = null;

    /**
     * Invoice IDs from completed billing flows whose payment events have not arrived yet; guarded
     * by stateLock.
     */
    @NonNull
    private final Set<Long> expectedInvoiceIds = new HashSet<>();

    /**
     * Event IDs that consume has sent to the event manager (pendingIds) and those whose consume
     * finished (consumedIds); matchesPurchase skips both kinds.
     */
    public static final class ConsumedEvents {
        @NonNull
        public final Set<Integer> pendingIds = new HashSet<>();
        @NonNull
        public final Set<Integer> consumedIds = new HashSet<>();

        private ConsumedEvents() {}
    }

    @NonNull
    private final ConsumedEvents consumedEvents = new ConsumedEvents();

    @NonNull
    private final Object consumedEventsLock = new Object();
    @NonNull
    private final Object stateLock = new Object();

    public PrivonorPurchaseManagerEvents(
        @NonNull Config.Integration.Privonor.Events integrationEventsConfig,
        @NonNull PrivonorEventManager eventManager,
        @NonNull Consumer<Either<Error, Purchase>> externalFreePurchaseCallback
    ) {
        this.eventManager = eventManager;
        // The fixed profile name lets purgeQueryProfile later remove the same profile that
        // applyQueryProfile added.
        this.expectedInvoiceIdsQueryProfileArgs =
            integrationEventsConfig.getQueryProfileIfExpectingPurchases() == null
            ? null
            : new PrivonorEventManager.QueryProfileArgs(
                "__internal_expected_invoice_ids_query_profile__",
                integrationEventsConfig.getQueryProfileIfExpectingPurchases()
            );

        // The listener captures the constructor's arguments, so each event is checked against this
        // instance's expected invoice IDs and config.
        eventManager.addListener(
            event -> handleEvent(eventManager, integrationEventsConfig, externalFreePurchaseCallback, event)
        );
    }

    private Optional<PrivonorEventManager.ListenerResult> handleEvent(
        PrivonorEventManager eventManager,
        Config.Integration.Privonor.Events integrationEventsConfig,
        Consumer<Either<Error, Purchase>> externalFreePurchaseCallback,
        PrivonorEvent event
    ) {
        // Either extract a regular purchase event, or an order-paid event.
        PrivonorEvent.Payment paymentEvent =
            event instanceof PrivonorEvent.Payment
            ? (PrivonorEvent.Payment) event
            : event instanceof PrivonorEvent.OrderPaid
            ? ((PrivonorEvent.OrderPaid) event).getEvent()
            : null;

        if (paymentEvent != null) {
            final var invoiceId = paymentEvent.getInvoiceId();
            // With an invoice ID, the event is expected only if that ID was in expectedInvoiceIds;
            // the check also removes it, so a second event with the same invoice is skipped.
            // Without one, the free-purchase config flag decides.
            final boolean expectingTheInvoice =
                invoiceId.isPresent() ? OptionalUtils.contains(invoiceId, id -> clearExpectedInvoiceId(eventManager, id)) : integrationEventsConfig.isExternalFreePurchaseHandlingEnabled();

            if (expectingTheInvoice) { // By default, we always only process the invoices we've marked as 'expected'.
                MainThreadScheduler.schedule(() -> {
                    externalFreePurchaseCallback.accept(paymentEvent.toPurchase());
                });
            } else {
                Logger.debug(String.format(
                    Locale.getDefault(), "[PrivonorPurchaseManagerEvents] Received an event '%s' (id=%d), but it's not expected, skipping..",
                    PrivonorEvent.Payment.class.getSimpleName(),
                    paymentEvent.getId()
                ));
            }
            // HANDLED is returned whether or not the callback was scheduled.
            return Optional.of(PrivonorEventManager.ListenerResult.HANDLED);
        } else if (event instanceof PrivonorEvent.PaymentMangled) {
            // We're aware that this isn't a proper purchase event and don't bother parsing it, so consume it right away.
            Logger.debug(String.format(
                Locale.getDefault(), "Found a mangled purchase event, consuming it right away (id=%d): %s",
                event.getId(),
                event.getJson()
            ));
            // Only mangled payment events are consumed directly here; other event types get an
            // empty result.
            return Optional.of(PrivonorEventManager.ListenerResult.CONSUME);
        }
        return Optional.empty();
    }

    private Boolean clearExpectedInvoiceId(
        PrivonorEventManager eventManager,
        Long invoiceId
    ) {
        // Example: with {5, 9} registered, invoice 5 leaves {9} and keeps the profile, and invoice
        // 9 then empties the set and purges it. An ID that arrives while the set is already empty
        // returns false and purges nothing.
        var result = false;
        synchronized (stateLock) {
            boolean expectedInvoiceIdsWasEmpty = expectedInvoiceIds.isEmpty();
            result = expectedInvoiceIds.remove(invoiceId);
            if (
                expectedInvoiceIdsQueryProfileArgs != null &&
                    !expectedInvoiceIdsWasEmpty && expectedInvoiceIds.isEmpty()
            ) {
                Logger.debug("[PrivonorPurchaseManagerEvents] Not expecting any invoice IDs anymore, disabling the special events query profile..");
                eventManager.purgeQueryProfile(expectedInvoiceIdsQueryProfileArgs);
            }
        }
        return result;
    }


    /**
     * The token must decode as a Privonor token with an original order ID; otherwise the returned
     * future is already complete with an error BillingResult. A valid token leads to a fresh or
     * shared query followed by consumeMatchingPurchase.
     */
    @NonNull
    @Override
    public CompletableFuture<Either<BillingResult, DecodedPurchaseToken>> consume(
        @NonNull AuthToken token,
        @NonNull ConsumeParams consumeParams,
        @NonNull DecodedPurchaseToken decodedPurchaseToken,
        @Nullable AsyncRetryScheduler.RetryPolicy noRetryPolicy,
        @NonNull ThreadPool threadPool,
        @Nullable Consumer<StartStopWatch> latencyCallback
    ) {
        // The token must decode as an Privonor token that has an original order ID. Otherwise the
        // future completes at once with an error result.
        return OptionalUtils.fold(
            decodedPurchaseToken.asPrivonor().flatMap(PrivonorPurchaseManagerEvents::toOrderIds),
            orderIds -> consumeKnownPurchase(threadPool, consumeParams, decodedPurchaseToken, orderIds),
            () -> invalidTokenResult(consumeParams)
        );
    }

    @Override
    @NonNull
    public CompletableFuture<Either<BillingResult, QueryResult>> query(
        @NonNull AuthToken token,
        @NonNull QueryPurchasesParams params,
        @Nullable AsyncRetryScheduler.RetryPolicy noRetryPolicy,
        @NonNull ThreadPool threadPool,
        @Nullable Consumer<StartStopWatch> latencyCallback
    ) {
        // The token, params, retry policy and latency callback are not used; every call shares or
        // starts the same event query.
        return queryImpl(threadPool);
    }

    // Pairs the original order ID with the (optional) invoice ID of the token.
    static Optional<Pair<Long, Optional<Long>>> toOrderIds(DecodedPurchaseTokenPrivonor privonor) {
        return privonor.getOriginalOrderId()
            .map(originalOrderId -> Pair.create(originalOrderId, privonor.getInvoiceId()));
    }

    /**
     * Static entry points that pass straight through to the instance methods, for callers that
     * hold the manager as an argument.
     */
    static CompletableFuture<Either<BillingResult, DecodedPurchaseToken>> consumeWithToken(
        PrivonorPurchaseManagerEvents events, ThreadPool threadPool, ConsumeParams consumeParams,
        DecodedPurchaseToken decodedPurchaseToken, Pair<Long, Optional<Long>> orderIds) {
        return events.consumeKnownPurchase(threadPool, consumeParams, decodedPurchaseToken, orderIds);
    }

    static CompletableFuture<Either<BillingResult, DecodedPurchaseToken>> handleQueryResult(
        PrivonorPurchaseManagerEvents events, Pair<Long, Optional<Long>> orderIds, ThreadPool threadPool,
        ConsumeParams consumeParams, DecodedPurchaseToken decodedPurchaseToken, QueryResult queryResult) {
        return events.consumeMatchingPurchase(orderIds, threadPool, consumeParams, decodedPurchaseToken, queryResult);
    }

    private CompletableFuture<Either<BillingResult, DecodedPurchaseToken>> consumeKnownPurchase(
        ThreadPool threadPool,
        ConsumeParams consumeParams,
        DecodedPurchaseToken decodedPurchaseToken,
        Pair<Long, Optional<Long>> orderIds
    ) {
        // The query's error result becomes the consume result unchanged; only a successful
        // QueryResult goes on to matching, on the pool's executor.
        return FutureUtils.flatMapRight(
            queryImpl(threadPool),
            queryResult -> consumeMatchingPurchase(orderIds, threadPool, consumeParams, decodedPurchaseToken, queryResult),
            threadPool.getExecutorService()
        );
    }

    private static CompletableFuture<Either<BillingResult, DecodedPurchaseToken>> invalidTokenResult(ConsumeParams consumeParams) {
        // The error message shows the raw purchase token from the params because the decoded token
        // could not supply order IDs.
        return FutureUtils.completedAsLeft(
            Error.of("Expected a valid Privonor purchase token (purchaseToken=%s)", consumeParams.getPurchaseToken()).toBillingResult()
        );
    }

    private CompletableFuture<Either<BillingResult, DecodedPurchaseToken>> consumeMatchingPurchase(
        Pair<Long, Optional<Long>> orderIds,
        ThreadPool threadPool,
        ConsumeParams consumeParams,
        DecodedPurchaseToken decodedPurchaseToken,
        QueryResult queryResult
    ) {
        // Matching and adding to pendingIds happen under one monitor, so two consume calls for the
        // same token cannot both select the same event ID.
        synchronized (consumedEvents) {
            return FutureUtils.map(
                OptionalUtils.fold(
                    queryResult.getPurchases()
                        .stream()
                        .filter(purchase -> matchesPurchase(orderIds, purchase))
                        .findFirst()
                        .flatMap(Purchase::getPurchaseEventId),
                    id -> startConsumingEvent(threadPool, id),
                    () -> unknownPurchaseResult(orderIds, consumeParams)
                ),
                either -> toConsumeResult(decodedPurchaseToken, either),
                threadPool.getExecutorService()
            );
        }
    }

    private CompletableFuture<Either<Error, Integer>> startConsumingEvent(ThreadPool threadPool, Integer id) {
        // The ID becomes pending before the request starts, so matches made while the request is
        // running already skip this event.
        consumedEvents.pendingIds.add(id);
        return FutureUtils.mapRight(
            eventManager.consumeEvent(id.intValue()),
            result -> id,
            threadPool.getExecutorService()
        );
    }

    static CompletableFuture<Either<Error, Integer>> unknownPurchaseResult(
        Pair<Long, Optional<Long>> orderIds,
        ConsumeParams consumeParams
    ) {
        // The free flag is true exactly when the token has no invoice ID.
        return FutureUtils.completedAsLeft(Error.of(
            "Tried to consume an unknown purchase (originalOrderId=%d invoiceId=%d purchaseToken=%s free=%s)",
            orderIds.first,
            orderIds.second.map(String::valueOf).orElse("n/a"),
            consumeParams.getPurchaseToken(),
            !orderIds.second.isPresent()
        ));
    }

    private Either<BillingResult, DecodedPurchaseToken> toConsumeResult(
        DecodedPurchaseToken decodedPurchaseToken,
        Either<Error, Integer> either
    ) {
        // On success this schedules markConsumed and returns the caller's decoded token; an Error
        // becomes a BillingResult.
        return either.mapBoth(Error::toBillingResult, id -> scheduleConsumeAndReturn(decodedPurchaseToken, id));
    }

    static boolean matchesPairValue(Pair<Long, Optional<Long>> orderIds, Long originalOrderId) {
        // Compares the parsed original order ID of a purchase with the first element of the
        // token's ID pair.
        return originalOrderId.equals(orderIds.first);
    }

    static boolean isNotConsumed(PrivonorPurchaseManagerEvents events, Integer id) {
        return events.isNotConsumed(id);
    }

    private boolean isNotConsumed(Integer id) {
        // An event counts as available only if it is in neither set; an ID is removed from
        // consumedIds only when a later query no longer lists it.
        return !consumedEvents.pendingIds.contains(id) && !consumedEvents.consumedIds.contains(id);
    }

    static boolean matchesPurchase(PrivonorPurchaseManagerEvents events, Pair<Long, Optional<Long>> orderIds, Purchase purchase) {
        return events.matchesPurchase(orderIds, purchase);
    }

    private boolean matchesPurchase(Pair<Long, Optional<Long>> orderIds, Purchase purchase) {
        // A purchase is rejected if it has no event ID, its event is pending or consumed, or its
        // original order ID does not parse to the token's. Example: a token with original order 42
        // and invoice 7 matches a purchase whose original order ID parses to 42 and whose order ID
        // parses to 7; a free token with original order 42 needs a null order ID.
        if (!purchase.getPurchaseEventId().filter(this::isNotConsumed).isPresent()
            || !MiscUtils.parseLong(purchase.getOriginalOrderId())
                .filter(originalOrderId -> matchesPairValue(orderIds, originalOrderId))
                .isPresent()) {
            return false;
        }
        // With an invoice ID the order IDs must match, a free purchase has no order ID.
        return OptionalUtils.fold(
            orderIds.second,
            invoiceId -> orderIdMatches(purchase, invoiceId),
            () -> orderIdIsNull(purchase)
        );
    }

    @NonNull
    private CompletableFuture<Either<BillingResult, QueryResult>> queryImpl(@NonNull ThreadPool threadPool) {
        // Example: two consume calls before the first getEvents completes both receive the same
        // future, so the events are fetched once.
        synchronized (stateLock) {
            var future = purchasesFuture;
            if (future == null) {
                final var newFuture = FutureUtils.mapBoth(
                    eventManager.getEvents(),
                    Error::toBillingResult,
                    this::buildQueryResult,
                    threadPool.getExecutorService()
                );
                future = newFuture;
                purchasesFuture = newFuture;

                // When the future completes, its clearing is scheduled on the main thread, so
                // calls after that point start a new fetch and see fresh events.
                FutureUtils.ifCompleted(
                    newFuture, result -> scheduleClearPurchasesFuture(this, newFuture, result),
                    threadPool.getExecutorService()
                );
            }
            return future;
        }
    }

    private QueryResult buildQueryResult(List<? extends PrivonorEvent> events) {
        // Events that are not payments, or whose conversion fails, become null and are dropped.
        final var queryResult = new QueryResult(events.stream()
            .map(PrivonorPurchaseManagerEvents::eventToPurchase)
            .filter(Objects::nonNull)
            .collect(Collectors.toList()));

        synchronized (consumedEvents) { // Forget consumed IDs whose events are no longer returned.
            consumedEvents.consumedIds.removeIf(id -> noPurchaseWithId(queryResult, id));
        }
        return queryResult;
    }

    static void scheduleClearPurchasesFuture(PrivonorPurchaseManagerEvents events, CompletableFuture newFuture, Either result) {
        // The completion result is not used; only the identity of the future is passed on.
        MainThreadScheduler.schedule(() -> events.clearPurchasesFuture(newFuture));
    }

    private void clearPurchasesFuture(CompletableFuture<Either<BillingResult, QueryResult>> purchasesFuture) {
        synchronized (this) {
            // A mismatch is logged, but the field is reset to null in either case.
            if (this.purchasesFuture != purchasesFuture) {
                Logger.errorD("Wrong purchases future");
            }
            this.purchasesFuture = null;
        }
    }

    private DecodedPurchaseToken scheduleConsumeAndReturn(DecodedPurchaseToken decodedPurchaseToken, Integer id) {
        // The token is returned at once; moving the ID from pending to consumed happens later on
        // the main thread.
        MainThreadScheduler.schedule(() -> markConsumed(id));
        return decodedPurchaseToken;
    }

    private void markConsumed(Integer id) {
        synchronized (consumedEventsLock) {
            // An ID that is not pending is logged and not added to consumedIds.
            if (!consumedEvents.pendingIds.remove(id)) {
                Logger.error(Error.of("A pending consumed purchase event ID not found (id=%d)", id));
                return;
            }

            // Here the ID has already been taken out of pendingIds, so on this path it ends up in
            // neither set.
            if (!consumedEvents.consumedIds.add(id)) {
                Logger.error(Error.of("A pending consumed purchase event ID is already marked as completed (id=%d)", id));
                return;
            }
            Logger.debug(String.format(Locale.getDefault(), "Successfully consumed a purchase event (id=%d)", id));
        }
    }

    @NonNull
    @Override
    public Optional<Either<BillingResult, List<Purchase>>> completeBillingFlow(
        @NonNull XPayments.Result billingFlowResult,
        @NonNull OrderInfo orderInfo,
        @NonNull ICreateBillingFlowResultCallback orderInfoCallback
    ) {
        synchronized (stateLock) {
            // Results with no extractable invoice ID add nothing, but the profile below is still
            // applied when configured.
            MiscUtils.extractInvoiceIdFromResult(billingFlowResult).ifPresent(expectedInvoiceIds::add);
            // Applying the profile each time keeps it active while any invoice is expected;
            // clearExpectedInvoiceId purges it once the set becomes empty.
            if (expectedInvoiceIdsQueryProfileArgs != null) {
                Logger.debug("[PrivonorPurchaseManagerEvents] A new expected invoice ID has been registered, applying a special events query profile..");
                eventManager.applyQueryProfile(expectedInvoiceIdsQueryProfileArgs);
            }
        }
        return Optional.empty(); // No extra actions to be handled by the caller.
    }

    private static Boolean orderIdMatches(Purchase purchase, Long invoiceId) {
        // True only if the order ID parses as a long equal to the invoice ID; a missing or
        // non-numeric order ID gives false.
        return MiscUtils.parseLong(purchase.getOrderId())
            .filter(orderId -> orderId.equals(invoiceId))
            .isPresent();
    }

    private static Boolean orderIdIsNull(Purchase purchase) {
        // Free purchases are recognised by having no order ID at all.
        return purchase.getOrderId() == null;
    }

    static boolean noPurchaseWithId(QueryResult queryResult, Integer id) {
        // True when no listed purchase has this event ID, which lets buildQueryResult drop that ID
        // from consumedIds.
        return queryResult.getPurchases().stream().noneMatch(p -> purchaseEventIdEquals(id, p));
    }

    static boolean purchaseEventIdEquals(Integer id, Purchase p) {
        // Calls get() on the purchase's event ID without checking that it is present.
        return p.getPurchaseEventId().get().equals(id);
    }

    static Purchase eventToPurchase(PrivonorEvent event) {
        // Extract a regular purchase event, or an order-paid event.
        PrivonorEvent.Payment paymentEvent =
            event instanceof PrivonorEvent.Payment
            ? (PrivonorEvent.Payment) event
            : event instanceof PrivonorEvent.OrderPaid
            ? ((PrivonorEvent.OrderPaid) event).getEvent()
            : null;

        // A conversion error is logged and becomes null, which buildQueryResult then filters out.
        return paymentEvent == null ? null : paymentEvent.toPurchase()
            .getRightOr(error -> {
                Logger.errorD(error);
                return null;
            });
    }

    // The names the function objects (InvoiceIdPredicate, LongMatchPredicate, PurchaseEventsFunction,
    // PurchaseTokenFunction) call these steps by.
    public static boolean idMatches(Long id, Long other) {
        // Null-tolerant equality: two null IDs are equal, and null never equals a non-null ID.
        return java.util.Objects.equals(id, other);
    }

    public static boolean isSameId(Long id, Long other) {
        return java.util.Objects.equals(id, other);
    }

    /**
     * Both names lead to toConsumeResult: an error becomes a BillingResult, and a success
     * schedules markConsumed and returns the token.
     */
    public static Either handleConsumeResult(PrivonorPurchaseManagerEvents manager, DecodedPurchaseToken token,
            Either result) {
        return manager.toConsumeResult(token, result);
    }

    public static Either onConsumeResult(PrivonorPurchaseManagerEvents manager, DecodedPurchaseToken token,
            Either result) {
        return manager.toConsumeResult(token, result);
    }

    /**
     * Both names lead to scheduleConsumeAndReturn for the given event ID.
     */
    public static DecodedPurchaseToken handleResponseCode(PrivonorPurchaseManagerEvents manager,
            DecodedPurchaseToken token, Integer id) {
        return manager.scheduleConsumeAndReturn(token, id);
    }

    public static DecodedPurchaseToken onConsumeRetry(PrivonorPurchaseManagerEvents manager,
            DecodedPurchaseToken token, Integer id) {
        return manager.scheduleConsumeAndReturn(token, id);
    }

    /** The consumed event's id once its consume request succeeded (startConsumingEvent's step). */
    static Integer resolveWithCode(Integer id, Void result) {
        return id;
    }
}
