/*
 * Declares an abstract purchase manager whose query and consume operations run asynchronously and
 * complete with an Either of a BillingResult and a success value. completeBillingFlow is
 * synchronous: it combines a payment result and order info, and it can call back to a
 * caller-supplied callback. Subclasses supply all of the behaviour.
 */
package com.privonor.android.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privonor.android.payments.XPayments;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

public abstract class PrivonorPurchaseManager {

    /**
     * Stores the given list reference as is, and getPurchases hands back that same list.
     */
    public static final class QueryResult {
        @NonNull private final List<Purchase> purchases;

        public QueryResult(@NonNull List<Purchase> purchases) {
            this.purchases = purchases;
        }

        public @NonNull List<Purchase> getPurchases() {
            return purchases;
        }
    }

    /**
     * retryPolicy and watchConsumer may be null, so implementations must handle their absence.
     */
    @NonNull
    public abstract CompletableFuture<Either<BillingResult, QueryResult>> query(
        @NonNull AuthToken authToken,
        @NonNull QueryPurchasesParams params,
        @Nullable AsyncRetryScheduler.RetryPolicy retryPolicy,
        @NonNull ThreadPool threadPool,
        @Nullable Consumer<StartStopWatch> watchConsumer);

    @NonNull
    public abstract CompletableFuture<Either<BillingResult, DecodedPurchaseToken>> consume(
        @NonNull AuthToken authToken,
        @NonNull ConsumeParams params,
        @NonNull DecodedPurchaseToken token,
        @Nullable AsyncRetryScheduler.RetryPolicy retryPolicy,
        @NonNull ThreadPool threadPool,
        @Nullable Consumer<StartStopWatch> watchConsumer);

    /**
     * The callback builds the outcome from the order info and the elapsed time.
     */
    public interface ICreateBillingFlowResultCallback {
        @NonNull
        Either<BillingResult, List<Purchase>> onCreateBillingFlowResult(@NonNull OrderInfo orderInfo, long elapsedTime);
    }

    /**
     * An empty Optional means no outcome was produced for this payment result.
     */
    @NonNull
    public abstract Optional<Either<BillingResult, List<Purchase>>> completeBillingFlow(@NonNull XPayments.Result result,
                                                                                        @NonNull OrderInfo orderInfo,
                                                                                        @NonNull ICreateBillingFlowResultCallback callback);
}
