/*
 * Drives one payment through a proxy activity and resolves the caller's future with either a
 * BillingResult error or a list of purchases. When the proxy opens, onProxyActivityOpened
 * registers the optional navigation listener, builds the payment intent from the order and payment
 * config, starts it for result and notifies the opened listener on the main thread. When the proxy
 * closes, onProxyActivityClosed releases the nonce and reads the result: a completed payment
 * resolves the future locally, a wrong request code resolves it as an error, and every other
 * outcome asks the server for the order status with retries. The navigation listener added on open
 * is removed on close, so the two callbacks are expected in that order.
 */
package com.privonor.android.mobile;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privonor.android.payments.XPayments;
import com.privonor.android.payments.ui.ActivityOrientationLock;
import com.privonor.android.payments.ui.utils.TrustedWebActivityImageRef;

import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import com.privonor.android.payments.ui.utils.NavigationEventManager;

/**
 * All fields are captured at construction and are final, so both callbacks see the same order,
 * config and future.
 */
class BillingClientImplPrivonor$2 implements ProxyActivity.IListener {
    final BillingClientImplPrivonor owner;
    final OrderInfo orderInfo;
    /**
     * Holds a NavigationEventManager.IEventListener when present; it is added in
     * onProxyActivityOpened and removed at the end of onProxyActivityClosed.
     */
    final Optional maybeNavigationEventListener;
    final boolean sandboxEnabled;
    final ConfigWithoutIntegration.Payments paymentsConfig;
    final ConfigWithoutIntegration.Payments.EventListeners eventListeners;
    /**
     * Key of this payment in PaymentFlowRegistry; it is unregistered first thing on close.
     */
    final String nonce;
    final ConfigWithoutIntegration.Common commonConfig;
    final PrivonorPurchaseManager purchaseManager;
    /**
     * The future the launch flow waits on: left is a BillingResult error, right is the purchase
     * list.
     */
    final CompletableFuture newFuture;
    /**
     * Passed into the server order-status query so its retries can be stopped from outside.
     */
    final AsyncRetryScheduler.Canceller retryCanceller;

    public BillingClientImplPrivonor$2(BillingClientImplPrivonor owner, OrderInfo orderInfo, Optional maybeNavigationEventListener, boolean sandboxEnabled, ConfigWithoutIntegration.Payments payments, ConfigWithoutIntegration.Payments.EventListeners eventListeners, String nonce, ConfigWithoutIntegration.Common common, PrivonorPurchaseManager purchaseManager, CompletableFuture newFuture, AsyncRetryScheduler.Canceller canceller) {
        this.owner = owner;
        this.orderInfo = orderInfo;
        this.maybeNavigationEventListener = maybeNavigationEventListener;
        this.sandboxEnabled = sandboxEnabled;
        this.paymentsConfig = payments;
        this.eventListeners = eventListeners;
        this.nonce = nonce;
        this.commonConfig = common;
        this.purchaseManager = purchaseManager;
        this.newFuture = newFuture;
        this.retryCanceller = canceller;
    }

    /**
     * These public static methods forward to the private ones below so that the lambdas in both
     * callbacks can refer to them by name.
     */
    public static Either emptyOrderResult() {
        return _lambda$onProxyActivityClosed$4();
    }

    public static void completeWithOrderResult(CompletableFuture future, Either result) {
        _lambda$onProxyActivityClosed$5(future, result);
    }

    public static Either mapOrderResult(Either result) {
        return _lambda$onProxyActivityClosed$3(result);
    }

    public static Either orderResult(OrderInfo info, long id) {
        return _lambda$onProxyActivityClosed$2(info, id);
    }

    public static void notifyOpened(ConfigWithoutIntegration.Payments.EventListeners listeners) {
        _lambda$onProxyActivityOpened$1(listeners);
    }

    public static Optional toOrientationLock(Integer orientation) {
        return _lambda$onProxyActivityOpened$0(orientation);
    }

    private static Either _lambda$onProxyActivityClosed$2(OrderInfo info, long id) {
        return BillingClientImplPrivonor.makeOrderResult(info, id);
    }

    /**
     * Mapping the right side with identity leaves the values unchanged; only the Either's static
     * type differs.
     */
    private static Either _lambda$onProxyActivityClosed$3(Either result) {
        return result.mapRight(Function.identity());
    }

    private static Either _lambda$onProxyActivityClosed$4() {
        // A completed payment whose result builds no purchase: no purchases (the launch flow
        // reads the right side as a list).
        return Either.right(Collections.emptyList());
    }

    /**
     * Completes the launch future with the server query result; if the future is already done,
     * CompletableFuture.complete has no effect.
     */
    private static void _lambda$onProxyActivityClosed$5(CompletableFuture future, Either result) {
        future.complete(result.mapRight(Function.identity()));
    }

    // 0 = portrait, 1 = landscape, anything else = no lock
    private static Optional _lambda$onProxyActivityOpened$0(Integer orientation) {
        // The caller reaches this through Optional.ofNullable(...).flatMap, so orientation is
        // never null here and unboxing cannot fail.
        int intValue = orientation;
        // For example, 1 gives LANDSCAPE, while 2 gives an empty Optional and the intent builder
        // then receives a null lock.
        if (intValue != 0) {
            if (intValue != 1) {
                return Optional.empty();
            }
            return Optional.of(ActivityOrientationLock.LANDSCAPE);
        }
        return Optional.of(ActivityOrientationLock.PORTRAIT);
    }

    private static void _lambda$onProxyActivityOpened$1(ConfigWithoutIntegration.Payments.EventListeners listeners) {
        listeners.getOpenedListener().onOpened();
    }

    @Override
    public void onProxyActivityClosed(@Nullable ProxyActivity.Result activityResult) {
        // Done before any branch so the nonce is released whatever the result turns out to be.
        PaymentFlowRegistry.unregisterPayment(this.nonce);
        // Built up front because only the server-query branch uses it; it comes from the common
        // retry policies, combined with the pending-order-status override getter and the default
        // profile getter.
        AsyncRetryScheduler.RetryPolicy retryPolicyFromRetryPolicies = AsyncRetryScheduler.RetryPolicy.fromRetryPolicies(this.commonConfig.getRetryPolicies(), RetryPolicies::getPendingOrderStatusQueryRetryProfileOverride, RetryProfile::getDefault);
        // Stays true unless the payment completed or the request code was wrong; every other path
        // falls through to the server query.
        boolean checkWithServer = true;
        // Set only for a cancelled result, so the server query can look for that specific invoice.
        Long expectedInvoiceId = null;
        if (activityResult != null && activityResult.getRequestCode() == BillingClientImplPrivonor.getRcPrivonorPayment()) {
            Logger.debug("Proxy activity received a payment result (resultCode=%d resultData=%s)", Integer.valueOf(activityResult.getCode()), activityResult.getData());
            XPayments.Result invoice;
            // A parse failure is logged and treated like a missing result, so it also ends in a
            // server check.
            try {
                invoice = XPayments.Result.fromResultIntent(activityResult.getData());
            } catch (Exception e) {
                Logger.errorD(e, "Failed to parse the payment activity's result for a billing flow (sku=%s order_id=%d)", new Object[]{this.orderInfo.skuNe, this.orderInfo.orderId});
                invoice = null;
            }
            if (invoice == null) {
                Logger.debug("Payment activity didn't return any result, will check order status with the server (sku=%s order_id=%d)..", new Object[]{this.orderInfo.skuNe, this.orderInfo.orderId});
            } else if (invoice.getStatus() != XPayments.Status.COMPLETED) {
                // A cancel reported by the payment UI is not taken as final; the server is asked
                // whether the invoice was paid after all.
                if (invoice.getStatus() == XPayments.Status.CANCELLED) {
                    expectedInvoiceId = (Long) MiscUtils.extractInvoiceIdFromResult(invoice).orElse(null);
                    Logger.debug("Payment activity has closed with `canceled`, but will double-check with the server (sku=%s order_id=%s expected_invoice_id=%s)", new Object[]{this.orderInfo.skuNe, this.orderInfo.orderId, Optional.ofNullable(expectedInvoiceId).map(String::valueOf).orElse("n/a")});
                } else {
                    Logger.debug("Payment activity has closed with an unknown result (status=%s), will check order status with the server (sku=%s order_id=%d)..", new Object[]{invoice.getStatus().toString(), this.orderInfo.skuNe, this.orderInfo.orderId});
                }
            } else {
                // The purchase manager builds the result, turning (info, invoiceId) into an Either
                // through orderResult; if it returns empty, the future gets a right with an empty
                // list.
                this.newFuture.complete((Either) this.purchaseManager.completeBillingFlow(invoice, this.orderInfo, (info, invoiceId) -> (Either<BillingResult, List<Purchase>>) orderResult(info, invoiceId)).map(result -> (Either) mapOrderResult(result)).orElseGet(() -> (Either) emptyOrderResult()));
                Logger.debug("Payment activity has closed with `completed` (sku=%s order_id=%d)", this.orderInfo.skuNe.toString(), Long.valueOf(this.orderInfo.orderId));
                checkWithServer = false;
            }
        } else if (activityResult == null) {
            // A null result means the activity closed without reporting back, so the order state
            // is only known to the server.
            Logger.errorD("Payments activity closed unexpectedly, checking order status with the server (sku=%s order_id=%d)..", new Object[]{this.orderInfo.skuNe, this.orderInfo.orderId});
        } else {
            Logger.errorD("Payments activity returned an unexpected request code (expected=%d actual=%d sku=%s order_id=%d)", new Object[]{BillingClientImplPrivonor.getRcPrivonorPayment(), activityResult.getRequestCode(), this.orderInfo.skuNe, this.orderInfo.orderId});
            // A foreign request code is not our payment result, so the future fails at once and no
            // server query is made.
            FutureUtils.completeAsLeft(this.newFuture, Error.of("Payments activity closed unexpectedly (unexpected request code)").toBillingResult());
            checkWithServer = false;
        }
        if (checkWithServer) {
            CompletableFuture orderStatusFuture = BillingClientImplPrivonor.queryOrderStatus(this.orderInfo, expectedInvoiceId, this.sandboxEnabled, this.paymentsConfig.isQueryCancellationReasonEnabled(), retryPolicyFromRetryPolicies, this.retryCanceller, BillingClientImplPrivonor.getThreadPool(this.owner));
            // The server result is delivered on the owner's thread-pool executor, not on the
            // thread that closed the activity.
            FutureUtils.ifCompleted(orderStatusFuture, result -> completeWithOrderResult(this.newFuture, (Either) result), BillingClientImplPrivonor.getThreadPool(this.owner).getExecutorService());
        } else if (!this.newFuture.isDone()) {
            Logger.errorD("Payment future was not resolved by any branch (sku=%s order_id=%d)", new Object[]{this.orderInfo.skuNe, this.orderInfo.orderId});
            FutureUtils.completeAsLeft(this.newFuture, Error.of("Payment flow ended in an unexpected state (sku=%s order_id=%d)", new Object[]{this.orderInfo.skuNe, this.orderInfo.orderId}).toBillingResult());
        }
        // Runs on every path, pairing with the addListener call in onProxyActivityOpened.
        this.maybeNavigationEventListener.ifPresent(listener -> NavigationEventManager.removeListener((NavigationEventManager.IEventListener) listener));
    }

    @Override
    public void onProxyActivityOpened(@NonNull Activity activity) {
        ConfigWithoutIntegration.Payments.Activity paymentActivity = this.orderInfo.activity;
        // The access token is logged as a fixed mask and never in clear.
        Logger.debug("Starting a proxy activity for payment (order_id=%d accessToken=%s activity=%s)", new Object[]{this.orderInfo.orderId, "***", paymentActivity});
        this.maybeNavigationEventListener.ifPresent(listener -> NavigationEventManager.addListener((NavigationEventManager.IEventListener) listener));
        XPayments.IntentBuilder xPaymentsIntentBuilderIsSandbox = XPayments.createIntentBuilder(activity).accessToken(this.orderInfo.accessToken).isSandbox(this.sandboxEnabled);
        BillingClientImplPrivonor.RedirectUrl redirectUrl = BillingClientImplPrivonor.buildPaymentRedirect(activity, this.paymentsConfig);
        String scheme = redirectUrl.scheme;
        // Scheme and host are set only when the redirect provides them; otherwise the builder
        // keeps its own values.
        if (scheme != null) {
            xPaymentsIntentBuilderIsSandbox.setRedirectUriScheme(scheme);
        }
        String host = redirectUrl.host;
        if (host != null) {
            xPaymentsIntentBuilderIsSandbox.setRedirectUriHost(host);
        }
        xPaymentsIntentBuilderIsSandbox.setActivityType(ActivityUtils.convActivityToActivityType(paymentActivity));
        xPaymentsIntentBuilderIsSandbox.setForceSystemBrowser(paymentActivity.isSystem());
        // With no orientation configured, the Optional stays empty and null is passed, which means
        // no lock.
        xPaymentsIntentBuilderIsSandbox.setActivityOrientationLock((ActivityOrientationLock) Optional.ofNullable(this.paymentsConfig.getActivityOrientationLock()).flatMap(BillingClientImplPrivonor$2::toOrientationLock).orElse(null));
        xPaymentsIntentBuilderIsSandbox.setTrustedWebActivityImage((TrustedWebActivityImageRef) paymentActivity.mapIfTrustedWebActivity(ActivityUtils::convertTWAActivityToImage));
        xPaymentsIntentBuilderIsSandbox.setAllowedRedirectCustomParams(Collections.singletonList("__xrn"));
        // The request code here must match the one checked in onProxyActivityClosed, or the close
        // handler treats the result as unexpected and fails the future.
        activity.startActivityForResult(xPaymentsIntentBuilderIsSandbox.build(), BillingClientImplPrivonor.getRcPrivonorPayment());
        ConfigWithoutIntegration.Payments.EventListeners eventListeners = this.eventListeners;
        // The opened notification is scheduled only when both the listener set and its opened
        // listener exist, and it always runs on the main thread.
        if (eventListeners != null && eventListeners.getOpenedListener() != null) {
            this.owner.scheduleOnMainThread(() -> notifyOpened(this.eventListeners));
        }
    }
}
