package com.privonor.android.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.privonor.android.store.XStore;
import com.privonor.android.store.api.XStoreCallback;
import com.privonor.android.store.entity.request.payment.PaymentOptions;
import com.privonor.android.store.entity.response.items.VirtualItemsResponse;
import com.privonor.android.store.entity.response.order.OrderResponse;
import com.privonor.android.store.entity.response.payment.CreateOrderResponse;
import java.util.concurrent.CompletableFuture;

/**
 * The engine's way to the store module (XStore) for one project: the virtual-items catalogue page
 * by page, an order by SKU, and an order's status. The authenticated state makes it with the
 * project id and hands it each new token (updateAuthToken) before any call. Every call answers a
 * future that always completes: Right with the store's answer, Left with an Error.
 */
final class PrivonorStoreManager {
    @NonNull
    private final ProjectId projectId;
    @Nullable
    private volatile AuthToken authToken;

    PrivonorStoreManager(@NonNull ProjectId projectId) {
        this.projectId = projectId;
    }

    public void updateAuthToken(@NonNull AuthToken authToken) {
        this.authToken = authToken;
        XStore.init(projectId.value, authToken.getToken());
    }

    @NonNull
    public CompletableFuture<Either<Error, VirtualItemsResponse>> queryVirtualItemsAsync(int limit, int offset,
            @Nullable String locale, @Nullable String additionalFields, @Nullable String country,
            @Nullable Boolean showInactiveTimeLimitedItems, boolean personalizedOnly) {
        final CompletableFuture<Either<Error, VirtualItemsResponse>> future = new CompletableFuture<>();
        call(future, "Failed to fetch virtual items (offset=" + offset + " limit=" + limit + ")",
                callback -> XStore.getVirtualItems(callback, locale, limit, offset, additionalFields, country,
                        showInactiveTimeLimitedItems, personalizedOnly));
        return future;
    }

    @NonNull
    public CompletableFuture<Either<Error, CreateOrderResponse>> createOrderBySkuAsync(@NonNull String sku,
            @NonNull PaymentOptions options, long quantity, @Nullable String externalTransactionToken) {
        final CompletableFuture<Either<Error, CreateOrderResponse>> future = new CompletableFuture<>();
        call(future, "Failed to create an order (sku=" + sku + ")",
                callback -> XStore.createOrderByItemSku(callback, sku, options, quantity, externalTransactionToken));
        return future;
    }

    @NonNull
    public CompletableFuture<Either<Error, OrderResponse>> queryOrderAsync(long orderId) {
        final CompletableFuture<Either<Error, OrderResponse>> future = new CompletableFuture<>();
        call(future, "Failed to query an order (order_id=" + orderId + ")",
                callback -> XStore.getOrder(callback, Long.toString(orderId)));
        return future;
    }

    private interface Request<T> {
        void send(XStoreCallback<T> callback);
    }

    /** A synchronous throw completes the future too, so it never stays pending. */
    private static <T> void call(CompletableFuture<Either<Error, T>> future, String what, Request<T> request) {
        try {
            request.send(new XStoreCallback<T>() {
                @Override
                public void onSuccess(@NonNull T data) {
                    FutureUtils.completeAsRight(future, data);
                }

                @Override
                public void onError(@Nullable Throwable throwable, @Nullable String errorMessage) {
                    FutureUtils.completeAsLeft(future, Error.of(throwable, "%s: %s", what, errorMessage));
                }
            });
        } catch (Exception e) {
            FutureUtils.completeAsLeft(future, Error.of(e, "%s", what));
        }
    }
}
