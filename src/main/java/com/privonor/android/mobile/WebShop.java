/*
 * Starts a webshop purchase by opening a URL that carries the user ID, SKU and redirect URL as
 * query parameters, then reports the outcome through a callback. The four strings are checked
 * first. The open attempt's result, or its exception, goes into a future, and the callback is
 * handed that result on the main thread.
 */
package com.privonor.android.mobile;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.CompletableFuture;

public final class WebShop {
    @AnyThread
    public static void launchBillingFlow(
        @NonNull final Context context,
        @NonNull final String url_,
        @NonNull final String sku_,
        @NonNull final String userId,
        @NonNull final String redirectUrl,
        @NonNull final ILaunchBillingFlowCallback callback
    ) {
        final CompletableFuture<Either<Error, Void>> future =
            new CompletableFuture<>();
        // Checks run in this order and stop at the first empty or null string, so with both sku_
        // and userId empty only the SKU message is reported. context is not checked.
        if (TextUtils.isEmpty(url_)) {
            FutureUtils.completeAsError(future, "Webshop URL is invalid");
        }
        else if (TextUtils.isEmpty(sku_)) {
            FutureUtils.completeAsError(future, "Webshop SKU is invalid");
        }
        else if (TextUtils.isEmpty(userId)) {
            FutureUtils.completeAsError(future, "Webshop user ID is invalid");
        }
        else if (TextUtils.isEmpty(redirectUrl)) {
            FutureUtils.completeAsError(
                future,
                "Webshop redirect URL is invalid"
            );
        }
        else {
            try {
                // The Either returned by openUrl is passed through unchanged. Any exception it
                // throws becomes a Left Error whose message carries all four inputs.
                future.complete(WebUtils.openUrl(
                    context,
                    url_,
                    List.of(
                        WebUtils.QueryParam.of("user-id", userId),
                        WebUtils.QueryParam.of("purchase-sku", sku_),
                        WebUtils.QueryParam.of("redirect-url", redirectUrl)
                    )
                ));
            }
            catch (final Exception e) {
                FutureUtils.completeAsLeft(
                    future,
                    Error.of(
                        e,
                        "Failed to launch a webshop billing flow " +
                            "(url=%s sku=%s userId=%s redirectUrl=%s)",
                        url_,
                        sku_,
                        userId,
                        redirectUrl
                    )
                );
            }
        }
        // The callback is always invoked on the main thread.
        FutureUtils.ifCompleted(
            future,
            (final Either<Error, Void> failureOrSuccess) -> MainThreadScheduler.schedule(
                () -> callback.onLaunchBillingFlow(failureOrSuccess)
            )
        );
    }

    /**
     * Implemented by callers; it receives the same Either that the future was completed with.
     */
    public interface ILaunchBillingFlowCallback {
        void onLaunchBillingFlow(@NonNull Either<Error, Void> failureOrSuccess);
    }
}
