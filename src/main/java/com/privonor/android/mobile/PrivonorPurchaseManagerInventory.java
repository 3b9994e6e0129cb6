/*
 * Implements the purchase manager on top of XInventory. query pages through the inventory with
 * PagedFetcher, keeps the items that match the requested product type and expands each one into
 * signed Purchase objects. consume removes one unit of an item through XInventory.consumeItem.
 * Both operations run under FutureUtils.runWithRetry on the ThreadPool's executor and report
 * timing through an optional StartStopWatch consumer. completeBillingFlow turns a payment result
 * into an invoice id and defers to the supplied callback. The public static methods are thin entry
 * points that each forward to one private step.
 */
package com.privonor.android.mobile;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privonor.android.inventory.XInventory;
import com.privonor.android.inventory.callback.ConsumeItemCallback;
import com.privonor.android.inventory.callback.GetInventoryCallback;
import com.privonor.android.inventory.entity.response.InventoryResponse;
import com.privonor.android.payments.XPayments;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import unnamed.FetchResultSupplier;

final class PrivonorPurchaseManagerInventory extends PrivonorPurchaseManager {
    /**
     * Lets the owner stop paging early: a true answer ends the fetch before the next page is
     * requested. checkInterrupted always passes the class name as the tag.
     */
    public interface ICheckIfInterruptedCallback {
        boolean onCheckIfInterrupted(int totalItemsFetched, int maxItemsPerPage, @NonNull String tag);
    }

    /**
     * The page size handed to PagedFetcher is clamped to 0..50, so 200 becomes 50 and -5 becomes
     * 0.
     */
    private final int maxItemsPerPage;
    @NonNull
    private final ICheckIfInterruptedCallback checkIfInterruptedCallback;

    public PrivonorPurchaseManagerInventory(
        final int maxItemsPerPage,
        @NonNull final ICheckIfInterruptedCallback checkIfInterruptedCallback
    ) {
        this.maxItemsPerPage = maxItemsPerPage;
        this.checkIfInterruptedCallback = checkIfInterruptedCallback;
    }

    // Static entry points used by the package's function objects.
    public static CompletableFuture consumeWith(
        PrivonorPurchaseManagerInventory inventory,
        DecodedPurchaseToken token,
        ConsumeParams params
    ) {
        return inventory.consumeFromInventory(token, params);
    }

    // The names the function objects (SwitchingFunction, SwitchingSupplier, WatchedResultFunction)
    // call these steps by.

    public static PrivonorPurchaseManager.QueryResult onItemsLoaded(StartStopWatch watch, QueryPurchasesParams params,
            Consumer callback, List items) {
        return buildQueryResult(watch, params, callback, items);
    }

    public static CompletableFuture consumePurchase(PrivonorPurchaseManagerInventory inventory,
            DecodedPurchaseToken token, ConsumeParams params) {
        return consumeWith(inventory, token, params);
    }

    public static CompletableFuture queryItems(PrivonorPurchaseManagerInventory inventory, ThreadPool threadPool,
            StartStopWatch watch) {
        return fetchWith(inventory, threadPool, watch);
    }

    public static Either onEitherResult(Consumer callback, StartStopWatch watch, Either result) {
        return passWithWatch(callback, watch, result);
    }

    public static Either onOptionalResult(Consumer callback, StartStopWatch watch, Optional items) {
        return completeFetch(callback, watch, items);
    }

    public static void stopFetchWatch(StartStopWatch watch) {
        logFetchedInventory(watch);
    }

    public static List purchasesFor(InventoryResponse.Item item, NonEmptyString key) {
        return createPurchases(item, key);
    }

    public static Error missingInvoiceError(OrderInfo orderInfo) {
        return invalidInvoiceError(orderInfo);
    }

    public static boolean productTypeMatches(QueryPurchasesParams params, String productType) {
        return matchesProductType(params, productType);
    }

    public static CompletableFuture fetchPage(BiFunction checkIfInterrupted, ThreadPool threadPool,
            int fetchOffset, int fetchSize) {
        return fetchInventoryPage(checkIfInterrupted, threadPool, fetchOffset, fetchSize);
    }

    public static Either completeFetch(Consumer callback, StartStopWatch watch, Optional items) {
        return finishFetch(callback, watch, items);
    }

    public static List onPurchaseCreationFailed(NonEmptyString sku, BillingResult error) {
        return logPurchaseCreationFailure(sku, error);
    }

    public static CompletableFuture fetchWith(PrivonorPurchaseManagerInventory inventory, ThreadPool threadPool,
            StartStopWatch watch) {
        return inventory.fetchInventory(threadPool, watch);
    }

    public static void logFetchMessage(String info) {
        logVerboseFetch(info);
    }

    /**
     * Adapts the instance callback to the BiFunction shape used for pages. The Integer arguments
     * are unboxed, so a null would throw NullPointerException.
     */
    public static Boolean isInterrupted(PrivonorPurchaseManagerInventory inventory, Integer totalItemsFetched,
            Integer maxItemsPerPage) {
        return inventory.checkInterrupted(totalItemsFetched, maxItemsPerPage);
    }

    public static PagedFetcher.FetchResult continueWith(InventoryResponse response) {
        return toContinueResult(response);
    }

    public static PrivonorPurchaseManager.QueryResult toQueryResult(StartStopWatch watch, QueryPurchasesParams params,
            Consumer callback, List events) {
        return buildQueryResult(watch, params, callback, events);
    }

    public static boolean isEligible(QueryPurchasesParams params, InventoryResponse.Item item) {
        return isEligibleItem(params, item);
    }

    public static Either passWithWatch(Consumer callback, StartStopWatch watch, Either result) {
        return notifyWatchAndPass(callback, watch, result);
    }

    public static PagedFetcher.FetchResult fetchResultOf(Optional result) {
        return toFetchResult(result);
    }

    public static void logQueryMessage(String info) {
        logVerboseQuery(info);
    }

    public static List purchasesForItem(InventoryResponse.Item item) {
        return skuItemsOrEmpty(item);
    }

    public static Either createBillingFlowResult(ICreateBillingFlowResultCallback callback, OrderInfo orderInfo,
            Long invoiceId) {
        return applyBillingFlowCallback(callback, orderInfo, invoiceId);
    }

    /**
     * Runs the whole paged fetch. Pages are requested through fetchInventoryPage for as long as
     * PagedFetcher asks, and then finishFetch reports the timing and wraps the items.
     */
    @AnyThread
    @NonNull
    private static CompletableFuture<Either<BillingResult, List<InventoryResponse.Item>>>
        fetchInventoryItemsAsync(
        final int maxItemsPerPage,
        @NonNull final BiFunction<Integer, Integer, Boolean> checkIfInterrupted,
        @NonNull final ThreadPool threadPool,
        @Nullable final Consumer<StartStopWatch> callback
        ) {
        // The watch exists only when a callback will receive it. This way timing starts before the
        // first page request, and calls without a callback create no watch.
        final StartStopWatch watch = callback != null ? new StartStopWatch() : null;

        return FutureUtils.map(
            PagedFetcher.fetch(
                Math.max(0, Math.min(maxItemsPerPage, 50)),
                threadPool.getExecutorService(),
                (skip, limit) -> fetchInventoryPage(checkIfInterrupted, threadPool, skip, limit)
            ),
            items -> finishFetch(callback, watch, (Optional) items),
            threadPool.getExecutorService()
        );
    }

    /**
     * Used when a payment result carries no extractable invoice id; the message records the sku
     * and the order id.
     */
    private static Error invalidInvoiceError(@NonNull final OrderInfo orderInfo) {
        return Error.of(
            "Payment result doesn't have a valid invoice ID (sku=%s order_id=%d)",
            orderInfo.skuNe,
            orderInfo.orderId
        );
    }

    /**
     * Returns the callback's Either unchanged, whether it is a Left or a Right.
     */
    private static Either applyBillingFlowCallback(
        final ICreateBillingFlowResultCallback callback,
        final OrderInfo orderInfo,
        final Long invoiceId
    ) {
        return callback.onCreateBillingFlowResult(orderInfo, invoiceId);
    }

    /**
     * Consumes exactly one unit of the token's SKU and turns XInventory's callback API into a
     * future. Success completes with a Right holding the same token. An error callback or a thrown
     * exception completes with a Left holding the BillingResult of a logged Error.
     */
    private CompletableFuture consumeFromInventory(
        DecodedPurchaseToken decodedPurchaseToken,
        final ConsumeParams params
        ) {
        final CompletableFuture<Either<BillingResult, DecodedPurchaseToken>> future
            = new CompletableFuture<>();
        try {
            XInventory.consumeItem(decodedPurchaseToken.getSku(), 1L, null, new ConsumeItemCallback() {
                @Override
                public void onSuccess() {
                    FutureUtils.completeAsRight(future, decodedPurchaseToken);
                }

                @Override
                public void onError(@Nullable final Throwable throwable, @Nullable final String errorMessage) {
                    // The error-callback message names the purchase token from params, whereas the
                    // catch branch below names the SKU.
                    final Error error = Error.of(
                        throwable,
                        "Failed to consume an item (purchaseToken=%s):\n  %s",
                        params.getPurchaseToken(),
                        errorMessage
                    );
                    Logger.errorD(error);
                    FutureUtils.completeAsLeft(future, error.toBillingResult());
                }
            });
        } catch (final Exception e) {
            final Error error = Error.of(
                e,
                "Failed to consume an item (sku=%s)",
                decodedPurchaseToken.getSku()
            );
            Logger.errorD(error);
            FutureUtils.completeAsLeft(future, error.toBillingResult());
        }
        return future;
    }

    /**
     * Hands the watch to the callback only when a callback was given, then returns the result
     * untouched.
     */
    private static <R> Either<BillingResult, R> notifyWatchAndPass(
            @Nullable final Consumer<StartStopWatch> callback,
            final StartStopWatch watch,
            final Either<BillingResult, R> result
    ) {
        if (callback != null) {
            callback.accept(watch);
        }
        return result;
    }

    private static PagedFetcher.FetchResult toContinueResult(final InventoryResponse response) {
        return PagedFetcher.FetchResult.forContinue(response.getItems());
    }

    /**
     * A present response becomes a continue result carrying its items. An empty Optional, which
     * fetchInventoryPage produces on every error, is replaced by what FetchResultSupplier(1)
     * supplies.
     */
    private static PagedFetcher.FetchResult toFetchResult(final Optional result) {
        return (PagedFetcher.FetchResult) OptionalUtils.fold(
            result,
            response -> toContinueResult((InventoryResponse) response),
            new FetchResultSupplier(1)
        );
    }

    /**
     * Fetches one page by converting XInventory's callback into a future of Optional, then mapping
     * that into a PagedFetcher.FetchResult with the pool's executor.
     */
    private static CompletableFuture fetchInventoryPage(
            final BiFunction<Integer, Integer, Boolean> checkIfInterrupted,
            final ThreadPool threadPool,
            final int fetchOffset,
            final int fetchSize
    ) {
        // This check happens before any request. For example, if the callback answers true at
        // offset 100, the page ends with forFinished and XInventory is not called. A null Boolean
        // would throw when unboxed.
        final Boolean interrupted = checkIfInterrupted.apply(fetchOffset, fetchSize);
        if (interrupted) {
            return CompletableFuture.completedFuture(PagedFetcher.FetchResult.forFinished());
        }

        final CompletableFuture<Optional<InventoryResponse>> response = new CompletableFuture<>();
        try {
            // getInventory receives the size before the offset, the reverse of this method's
            // parameter order.
            XInventory.getInventory(new GetInventoryCallback() {
                @Override
                public void onSuccess(@NonNull final InventoryResponse result) {
                    response.complete(Optional.of(result));
                }

                @Override
                public void onError(@Nullable final Throwable throwable, @Nullable final String errorMessage) {
                    Logger.errorD(Error.of(
                        throwable,
                        "Failed to fetch inventory items page (offset=%d count=%d):\n%s",
                        fetchOffset,
                        fetchSize,
                        errorMessage
                    ));
                    // Errors are logged and mapped to an empty Optional rather than a failed
                    // future. The future therefore completes normally, and toFetchResult takes its
                    // empty branch.
                    response.complete(Optional.<InventoryResponse>empty());
                }
            }, fetchSize, fetchOffset);
        } catch (final Exception e) {
            Logger.errorD("Caught an exception during inventory items fetching", e);
            response.complete(Optional.<InventoryResponse>empty());
        }
        return FutureUtils.map(
            response,
            result -> toFetchResult((Optional) result),
            threadPool.getExecutorService()
        );
    }

    private static Either finishFetch(
            @Nullable final Consumer<StartStopWatch> callback,
            final StartStopWatch watch,
            final Optional<List<InventoryResponse.Item>> items
    ) {
        if (callback != null) {
            callback.accept(watch);
        }
        // An empty Optional still yields a Right, so the fetch stage never reports a Left.
        // Failures of individual pages are only logged.
        return Either.right((List) items.orElseGet(new FetchResultSupplier(0)));
    }

    private Boolean checkInterrupted(final Integer totalItemsFetched, final Integer maxItemsPerPage) {
        return checkIfInterruptedCallback.onCheckIfInterrupted(
            totalItemsFetched,
            maxItemsPerPage,
            "PrivonorPurchaseManagerInventory"
        );
    }

    private static void logVerboseFetch(final String info) {
        Logger.verbose(info);
    }

    /**
     * An item whose sku NonEmptyString.of does not accept yields an empty list instead of
     * purchases.
     */
    private static List skuItemsOrEmpty(final InventoryResponse.Item it) {
        return (List) NonEmptyString.of(it.getSku())
            .map(key -> createPurchases(it, key))
            .orElse(Collections.emptyList());
    }

    private static void logVerboseQuery(String info) {
        Logger.verbose(info);
    }

    /**
     * Keeps the items matching the requested product type, expands each one into one Purchase per
     * unit, and hands the caller's watch to the callback when done.
     */
    static PrivonorPurchaseManager.QueryResult buildQueryResult(
            StartStopWatch watch,
            final QueryPurchasesParams params,
            @Nullable final Consumer<StartStopWatch> callback,
            final List<InventoryResponse.Item> events
    ) {
        // A second watch times only this filtering step, and it exists only when the outer watch
        // does.
        final StartStopWatch flatMapWatch = watch != null ? new StartStopWatch() : null;

        Logger.debug(
            "Filtering purchases fetch request (type=" + params.getProductType() + ")"
        );
        // Use parallelStream if collection is large
        final Stream<InventoryResponse.Item> stream = events.size() > 64
            ? events.parallelStream()
            : events.stream();
        final List<Purchase> purchases = (List) stream
            .filter(item -> isEligibleItem(params, item))
            .map(PrivonorPurchaseManagerInventory::skuItemsOrEmpty)
            .flatMap(list -> ((List) list).stream())
            .collect(Collectors.toList())
        ;

        if (flatMapWatch != null) {
            flatMapWatch.stop(
                "[PrivonorPurchaseManagerInventory] Processed inventory items",
                PrivonorPurchaseManagerInventory::logVerboseQuery
            );
        }

        // The callback receives the watch passed in by query, not flatMapWatch.
        if (callback != null) {
            callback.accept(watch);
        }

        return new PrivonorPurchaseManager.QueryResult(purchases);
    }

    /**
     * Stops the fetch watch and writes its message through Logger.verbose.
     */
    private static void logFetchedInventory(final StartStopWatch watch) {
        watch.stop(
            "[PrivonorPurchaseManagerInventory] Fetched inventory items",
            PrivonorPurchaseManagerInventory::logVerboseFetch
        );
    }

    /**
     * innerWatch is only checked for null. A non-null value enables logFetchedInventory as the
     * callback, but the watch that callback stops is the one fetchInventoryItemsAsync creates for
     * itself.
     */
    private CompletableFuture fetchInventory(final ThreadPool threadPool, StartStopWatch innerWatch) {
        return fetchInventoryItemsAsync(
            maxItemsPerPage,
            this::checkInterrupted,
            threadPool,
            innerWatch != null ? PrivonorPurchaseManagerInventory::logFetchedInventory : null
        );
    }

    /**
     * A null product type in params never matches, because equals is called on the item's type.
     */
    static boolean matchesProductType(
        final QueryPurchasesParams params,
        final String it
    ) {
        return it.equals(params.getProductType());
    }

    /**
     * An item qualifies only if its sku and type are non-null, it is not time-limited, and its
     * type converts through convPrivonorItemTypeToProductType to exactly the requested product
     * type. Types other than virtual good and virtual currency are passed as an empty string, so
     * their eligibility depends on what the conversion returns for it.
     */
    static boolean isEligibleItem(QueryPurchasesParams params, final InventoryResponse.Item it) {
        return it.getSku() != null
                && it.getVirtualItemType() != InventoryResponse.Item.VirtualItemType.TIME_LIMITED_ITEM
                && it.getType() != null
                && MiscUtils.convPrivonorItemTypeToProductType(
                it.getType() == InventoryResponse.Item.Type.VIRTUAL_GOOD
                        ? "virtual_good"
                        : it.getType() == InventoryResponse.Item.Type.VIRTUAL_CURRENCY
                        ? "virtual_currency"
                        : ""
        ).filter(type -> matchesProductType(params, type))
                .isPresent();
    }

    /**
     * The invoice id fills both the order_id and invoice_id slots, matching createPurchases, which
     * uses one random value for both.
     */
    private static BillingResult signatureGenerationError(final NonEmptyString key, final long invoiceId) {
        return Error.of(
            "Failed to generate a signature (sku=%s order_id=%d invoice_id=%d)",
            key,
            invoiceId,
            invoiceId
        ).toBillingResult();
    }

    private static Either createPrivonorPurchase(final NonEmptyString key, final long invoiceId, final UUID uuid) {
        return Purchase.createForPrivonor(key, uuid, invoiceId, invoiceId, null, null, null, null, null, null);
    }

    /**
     * Returns null, so createPurchases gives null instead of a list when its merged result is a
     * Left.
     */
    private static List logPurchaseCreationFailure(final NonEmptyString sku, final BillingResult error) {
        Logger.errorD("Failed to create a purchase, while fetching the inventory (sku=" + sku + "): " + error);
        return null;
    }

    /**
     * Builds one Purchase per unit of quantity, defaulting to 1 when the item has no quantity.
     * Each unit gets its own invoice id from MiscUtils.randomInclusive(Integer.MAX_VALUE) and its
     * own generated signature.
     */
    private static List createPurchases(final InventoryResponse.Item item, final NonEmptyString key) {
        final long itemQuantity = Optional.ofNullable(item.getQuantity()).orElse(1L);
        // A negative quantity, or one whose int cast turns negative, makes the ArrayList
        // constructor throw IllegalArgumentException. A quantity of zero skips the loop.
        final List results = new ArrayList<>(
            (int) itemQuantity
        );
        while (results.size() < itemQuantity) {
            final long invoiceId = MiscUtils.randomInclusive(Integer.MAX_VALUE);
            results.add(
                Either.ofNullable(
                    Purchase.generateSignature(invoiceId, invoiceId),
                    () -> signatureGenerationError(key, invoiceId)
                ).flatMapRight(uuid -> createPrivonorPurchase(key, invoiceId, uuid))
            );
        }
        // If the merged result is a Left, its error is logged and null is returned in place of a
        // list.
        return (List) Either.merge(results)
            .getRightOr(error -> logPurchaseCreationFailure(key, (BillingResult) error));
    }

    @NonNull
    @Override
    public Optional<Either<BillingResult, List<Purchase>>> completeBillingFlow(
            @NonNull XPayments.Result result,
            @NonNull OrderInfo orderInfo,
            @NonNull ICreateBillingFlowResultCallback callback
    ) {
        // Always returns a present Optional. A result without an invoice id becomes a Left holding
        // the invalid-invoice BillingResult; otherwise the callback decides the outcome for that
        // invoice id.
        return Optional.of(Either.ofOptional(
                MiscUtils.extractInvoiceIdFromResult(result),
                () -> PrivonorPurchaseManagerInventory.invalidInvoiceError(orderInfo)
        ).mapLeft(Error::toBillingResult)
         .flatMapRight(invoiceId -> callback.onCreateBillingFlowResult(orderInfo, (Long) invoiceId))
        );
    }

    @NonNull
    @Override
    public CompletableFuture<Either<BillingResult, DecodedPurchaseToken>> consume(
            @NonNull AuthToken token,
            @NonNull ConsumeParams params,
            @NonNull DecodedPurchaseToken decodedPurchaseToken,
            @Nullable AsyncRetryScheduler.RetryPolicy policy,
            @NonNull ThreadPool threadPool,
            @Nullable Consumer<StartStopWatch> callback
        ) {
        // The watch exists only when a callback is given. The retry wraps the whole
        // consumeFromInventory call, and the callback receives the watch once, in the mapping
        // applied after the retried future completes.
        StartStopWatch innerWatch = (callback != null) ? new StartStopWatch() : null;
        return FutureUtils.map(
            FutureUtils.runWithRetry(
                () -> consumeFromInventory(decodedPurchaseToken, params),
                policy,
                threadPool.getExecutorService()
            ),
            result -> notifyWatchAndPass(callback, innerWatch, (Either) result),
            threadPool.getExecutorService()
        );
    }

    @NonNull
    @Override
    public CompletableFuture<Either<BillingResult, PrivonorPurchaseManager.QueryResult>>
        query(
            @NonNull AuthToken token,
            @NonNull QueryPurchasesParams params,
            @Nullable AsyncRetryScheduler.RetryPolicy retryPolicy,
            @NonNull ThreadPool threadPool,
            @Nullable Consumer<StartStopWatch> callback
    ) {
        // The same watch is checked for null by fetchInventory and is later passed to
        // buildQueryResult, which hands it to the callback after filtering.
        final StartStopWatch watch = callback != null ? new StartStopWatch() : null;
        final CompletableFuture<Either<BillingResult, List<InventoryResponse.Item>>> future = FutureUtils.runWithRetry(
            () -> fetchInventory(threadPool, watch),
            retryPolicy,
            threadPool.getExecutorService()
        );
        return FutureUtils.mapRight(
            future,
            items -> buildQueryResult(watch, params, callback, (List) items),
            threadPool.getExecutorService()
        );
    }

    public static Either notifyConsumed(Consumer callback, StartStopWatch watch, Either result) {
        return notifyWatchAndPass(callback, watch, result);
    }

    public static Either completeFetchWatch(Consumer callback, StartStopWatch watch, Optional items) {
        return finishFetch(callback, watch, items);
    }
}
