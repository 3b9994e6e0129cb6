/*
 * Runs one payment through a proxy activity and turns its outcome into the single result held by
 * newFuture. When the proxy opens, onProxyActivityOpened registers the optional navigation
 * listener, builds the payments intent from the config and access token, and starts it for a
 * result. When the proxy closes, onProxyActivityClosed reads any invoice ID from that result and
 * queries the invoice status with retries. onInvoice then branches through onInvoiceOrderId,
 * onPaymentToken or processInvoice to complete the future with either a failing BillingResult or
 * an invoice paired with its purchases. The navigation listener added on open is removed on close,
 * so the opened callback has to come before the closed one.
 */
package com.privonor.android.mobile;

import android.app.Activity;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privonor.android.payments.XPayments;
import com.privonor.android.payments.data.AccessToken;
import com.privonor.android.payments.ui.ActivityOrientationLock;
import com.privonor.android.payments.ui.utils.NavigationEventManager;

import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;

/**
 * Holds the whole state of one payment flow. Its only output is newFuture, which failure paths
 * complete on the left with a BillingResult and success paths complete on the right with a Pair of
 * invoice and purchase list.
 */
class BillingFlowProxyListener implements ProxyActivity.IListener {

    private final BillingClientImplPrivonor billingClient;
    private final String token;
    private final ConfigWithoutIntegration.Payments.Activity paymentActivity;
    private final ConfigWithoutIntegration.Payments paymentsConfig;
    private final Optional<NavigationEventManager.IEventListener> maybeNavigationEventListener;
    private final AccessToken paymentToken;
    private final boolean sandboxEnabled;
    private final ConfigWithoutIntegration.Payments.EventListeners eventListeners;
    /**
     * Key of this flow in PaymentFlowRegistry, which is unregistered on every close whatever the
     * result.
     */
    private final String nonce;
    /**
     * A CompletableFuture keeps only its first completion, so several branches can try to complete
     * it and the first one wins; the isDone check on close relies on this.
     */
    private final CompletableFuture newFuture;
    private final ConfigWithoutIntegration.Common commonConfig;
    /**
     * Shared by the invoice-status query and the order-details retries, so one cancel stops either
     * stage.
     */
    private final AsyncRetryScheduler.Canceller retryCanceller;
    /**
     * Supplies the developer payload for built purchases and the per-call override for a missing
     * order ID.
     */
    private final BillingFlowTokenParams params;

    public BillingFlowProxyListener(BillingClientImplPrivonor billingClient,
                             String token,
                             ConfigWithoutIntegration.Payments.Activity paymentActivity,
                             Optional<NavigationEventManager.IEventListener> maybeNavigationEventListener,
                             ConfigWithoutIntegration.Payments paymentsConfig,
                             AccessToken paymentToken,
                             boolean sandboxEnabled,
                             ConfigWithoutIntegration.Payments.EventListeners eventListeners,
                             String nonce,
                             CompletableFuture newFuture,
                             ConfigWithoutIntegration.Common commonConfig,
                             AsyncRetryScheduler.Canceller retryCanceller,
                             BillingFlowTokenParams params) {
        this.billingClient = billingClient;
        this.token = token;
        this.paymentActivity = paymentActivity;
        this.maybeNavigationEventListener = maybeNavigationEventListener;
        this.paymentsConfig = paymentsConfig;
        this.paymentToken = paymentToken;
        this.sandboxEnabled = sandboxEnabled;
        this.eventListeners = eventListeners;
        this.nonce = nonce;
        this.newFuture = newFuture;
        this.commonConfig = commonConfig;
        this.retryCanceller = retryCanceller;
        this.params = params;
    }

    /**
     * The result when every invoice-status query failed: code 6 when cancellation reasons are
     * enabled, otherwise 1 (canceled). SwitchingSupplier calls it by this name.
     */
    public static BillingResult createPaymentRequest(Optional<Long> expectedInvoiceId, AccessToken paymentToken,
            ConfigWithoutIntegration.Payments paymentsConfig) {
        // Passed as the fallback supplier when the invoice-status query gives up; with no expected
        // invoice the message shows "n/a", and with invoice 42 it shows "42".
        return Error.of("Payment flow has failed because invoice status couldn't be queried (expected_invoice_id=%s token=%s)",
                        expectedInvoiceId.map(invoiceId -> Long.toString(invoiceId)).orElse("n/a"),
                        paymentToken)
                .toBillingResult(paymentsConfig.isQueryCancellationReasonEnabled() ? 6 : 1);
    }

    /** One request for a completed order's details; SwitchingSupplier calls it by this name. */
    public static CompletableFuture requestOrderStatus(BillingFlowProxyListener listener, Long orderId,
            AccessToken paymentToken) {
        // Used as the action retried in onInvoiceOrderId. intValue keeps only the low 32 bits of
        // the order ID. Any Error on the left is turned into a BillingResult on the client's
        // executor.
        return FutureUtils.mapLeft(
                Server.getOrderDetailsAsync(
                        orderId.intValue(),
                        BillingClientImplPrivonor.getIntegration(listener.billingClient).getAuthentication().getProjectId(),
                        paymentToken,
                        BillingClientImplPrivonor.getThreadPool(listener.billingClient).getExecutorService()),
                Error::toBillingResult,
                BillingClientImplPrivonor.getThreadPool(listener.billingClient).getExecutorService());
    }

    @Override
    public void onProxyActivityOpened(@NonNull Activity activity) {
        Logger.debug("Starting a proxy activity for payment (token=%s activity=%s)",
            token, paymentActivity);

        // The navigation listener is registered while the proxy is open and removed when it closes.
        maybeNavigationEventListener.ifPresent(NavigationEventManager::addListener);

        // The scheme and host are each copied to the builder only when non-null.
        final BillingClientImplPrivonor.RedirectUrl redirectUrl =
            BillingClientImplPrivonor.buildPaymentRedirect(activity, paymentsConfig);

        final XPayments.IntentBuilder intentBuilder = XPayments.createIntentBuilder(activity)
            .accessToken(paymentToken)
            .isSandbox(sandboxEnabled);

        if (redirectUrl.scheme != null)
            intentBuilder.setRedirectUriScheme(redirectUrl.scheme);

        if (redirectUrl.host != null)
            intentBuilder.setRedirectUriHost(redirectUrl.host);

        // Both the activity type and the system-browser flag come from the configured activity, so
        // a system activity forces the external browser.
        intentBuilder.setActivityType(ActivityUtils.convActivityToActivityType(paymentActivity));

        intentBuilder.setForceSystemBrowser(paymentActivity.isSystem());

        // 0 locks to portrait, 1 to landscape, anything else leaves the orientation free
        intentBuilder.setActivityOrientationLock(
            Optional.ofNullable(paymentsConfig.getActivityOrientationLock())
                .flatMap(orientation -> {
                    // Worked values: a lock of 0 gives PORTRAIT and 1 gives LANDSCAPE. A value of
                    // 2 gives an empty Optional, and an unset lock gives null; both end up passing
                    // null to the builder.
                    int orientationValue = orientation;
                    if (orientationValue != 0) {
                        if (orientationValue != 1) {
                            return Optional.<ActivityOrientationLock>empty();
                        }
                        return Optional.of(ActivityOrientationLock.LANDSCAPE);
                    }
                    return Optional.of(ActivityOrientationLock.PORTRAIT);
                })
                .orElse(null));

        intentBuilder.setTrustedWebActivityImage(
            paymentActivity.mapIfTrustedWebActivity(ActivityUtils::convertTWAActivityToImage));

                // The request code sent here is the one onProxyActivityClosed compares against;
                // any other code returned is handled as an unexpected close.
                activity.startActivityForResult(intentBuilder.build(),
                    BillingClientImplPrivonor.getRcPrivonorPayment());

        // The opened event is posted to the main thread only when both the listener set and its
        // opened listener exist; runEventListeners relies on this check.
        if (eventListeners != null && eventListeners.getOpenedListener() != null) {
            billingClient.scheduleOnMainThread(() -> runEventListeners(eventListeners));
        }
    }

    @Override
    public void
    onProxyActivityClosed(@Nullable ProxyActivity.Result activityResult) {

        PaymentFlowRegistry.unregisterPayment(nonce);

        final Optional<Long> expectedInvoiceId;
        final boolean continueFlow;

        // Three cases follow: a result with our request code, a result with another code, and no
        // result at all. Only the middle case skips the server query.
        if (activityResult != null
            && activityResult.getRequestCode() == BillingClientImplPrivonor.getRcPrivonorPayment()) {

            Logger.debug("Proxy activity received a payment result (resultCode=%d resultData=%s)",
                activityResult.getCode(), activityResult.getData());

            XPayments.Result maybeResult = null;
            try {
                // A parse failure is logged and leaves the result null. The flow then continues
                // without an expected invoice ID instead of failing.
                maybeResult =
                    XPayments.Result.fromResultIntent(activityResult.getData());
            } catch (Exception ex) {
                Logger.errorD(ex, "Failed to parse the payment activity's result for a " +
                    "billing flow with the token (token=%s)", token);
            }

            // For example, a parsed result carrying invoice 42 gives Optional.of(42L), while a
            // null or ID-less result gives empty.
            expectedInvoiceId = Optional.ofNullable(maybeResult)
                .flatMap(MiscUtils::extractInvoiceIdFromResult);
            continueFlow = true;

        } else if (activityResult != null) {

            Logger.errorD("Payments activity returned an unexpected request code (expected=%d actual=%d token=%s)",
                BillingClientImplPrivonor.getRcPrivonorPayment(), activityResult.getRequestCode(), token);

            // Completes the future as a failure at once, and continueFlow=false keeps the server
            // query from running.
            FutureUtils.completeAsLeft(newFuture, Error.of("Payments activity closed unexpectedly (unexpected request code)")
                .toBillingResult());

            expectedInvoiceId = Optional.empty();
            continueFlow = false;

        } else {

            // Even with no result, the server is asked about the invoice, because the payment may
            // have finished before the activity closed.
            Logger.errorD("Payments activity closed unexpectedly, checking invoice status with the server (token=%s)..", token);

            expectedInvoiceId = Optional.empty();
            continueFlow = true;
        }

        if (continueFlow) {
            // The pending-order-status profile of the config, else the default profile (the same
            // invoice-status polling as the order flow).
            final AsyncRetryScheduler.RetryPolicy retryPolicy = AsyncRetryScheduler.RetryPolicy.fromRetryPolicies(
                commonConfig.getRetryPolicies(),
                RetryPolicies::getPendingOrderStatusQueryRetryProfileOverride,
                RetryProfile::getDefault);

            // An absent expected invoice is passed as null. After the retries run out, the
            // supplier's BillingResult becomes the left value.
            CompletableFuture invoiceStatus =
                BillingClientImplPrivonor.queryInvoiceStatus(
                    paymentToken,
                    expectedInvoiceId.orElse(null),
                    sandboxEnabled,
                    retryPolicy,
                    retryCanceller,
                    () -> createPaymentRequest(expectedInvoiceId, paymentToken, paymentsConfig),
                    BillingClientImplPrivonor.getThreadPool(billingClient));

            // The left branch reports a failed query and the right branch continues with
            // onInvoice; both run on the client's executor.
            FutureUtils.voidFold(
                invoiceStatus,
                (BillingResult leftBillingResult) -> {
                    // USER_CANCELED is logged only as a warning. Any other code is logged as an
                    // error. Both complete the future as a failure.
                    if (leftBillingResult.getResponseCode() != BillingClient.BillingResponseCode.USER_CANCELED) {
                        Logger.errorD(leftBillingResult.toString());
                    } else {
                        Logger.warnD("Invoice status query failed: %s", leftBillingResult.toString());
                    }
                    FutureUtils.completeAsLeft(newFuture, leftBillingResult);
                },
                (Server.OrderStatusInfo.Invoice rightInvoiceStatus) -> onInvoice(this, paymentToken, retryPolicy,
                    retryCanceller, token, newFuture, params, paymentActivity, paymentsConfig, rightInvoiceStatus),
                BillingClientImplPrivonor.getThreadPool(billingClient).getExecutorService());

        } else if (!newFuture.isDone()) {

            // This is reached only when continueFlow is false. The unexpected-request-code branch
            // has normally completed the future already, so this only acts if it has not.
            Logger.errorD("Payment future was not resolved by any branch (token=%s)", token);

            FutureUtils.completeAsLeft(
                newFuture, Error.of("Payment flow ended in an unexpected state (token=%s)", token)
                    .toBillingResult());
        }

        // This runs right after the query is started, not after it finishes, so the navigation
        // listener is gone before the result arrives.
        maybeNavigationEventListener.ifPresent(NavigationEventManager::removeListener);
    }

    /** onProxyActivityClosed's step for the queried invoice status. */
    static void onInvoice(BillingFlowProxyListener listener, AccessToken paymentToken,
            AsyncRetryScheduler.RetryPolicy retryPolicy, AsyncRetryScheduler.Canceller retryCanceller, String token,
            CompletableFuture newFuture, BillingFlowTokenParams params, ConfigWithoutIntegration.Payments.Activity paymentActivity,
            ConfigWithoutIntegration.Payments paymentsConfig, Server.OrderStatusInfo.Invoice rightInvoiceStatus) {
        XPayments.Status status;
        // DONE maps to COMPLETED and CANCELED maps to CANCELLED; any other server status maps to
        // UNKNOWN and takes the failure branches below.
        switch (rightInvoiceStatus.getStatus()) {
            case DONE:
                status = XPayments.Status.COMPLETED;
                break;
            case CANCELED:
                status = XPayments.Status.CANCELLED;
                break;
            default:
                Logger.debug("Unexpected invoice status: "
                    + rightInvoiceStatus.getStatus());
                status = XPayments.Status.UNKNOWN;
                break;
        }

        // A completed invoice with an order ID fetches the order's purchases; without an order ID
        // it falls to processInvoice.
        if (status == XPayments.Status.COMPLETED) {
            OptionalUtils.voidFold(rightInvoiceStatus.getCompletedOrderId(),
                (Long orderId) -> onInvoiceOrderId(listener, paymentToken, retryPolicy, retryCanceller, token, newFuture,
                    params, paymentActivity, rightInvoiceStatus, orderId),
                () -> processInvoice(params, paymentsConfig, rightInvoiceStatus, newFuture, token));
        } else if (paymentsConfig.isQueryCancellationReasonEnabled()
            && rightInvoiceStatus.getInvoiceId() != -1) {
            FutureUtils.completeAsLeft(newFuture, Error.of("Payment flow has failed (token=%s status=%s)",
                token, rightInvoiceStatus.getStatus())
                .toBillingResult(6));
        } else {
            FutureUtils.completeAsLeft(newFuture, Error.of(
                "Payment flow has been canceled (token=%s)", token).toBillingResult(1));
        }
    }

    /** A completed invoice with an order ID: its order details give the purchases. */
    static void onInvoiceOrderId(BillingFlowProxyListener listener, AccessToken paymentToken,
            AsyncRetryScheduler.RetryPolicy retryPolicy, AsyncRetryScheduler.Canceller retryCanceller, String token,
            CompletableFuture newFuture, BillingFlowTokenParams params, ConfigWithoutIntegration.Payments.Activity paymentActivity,
            Server.OrderStatusInfo.Invoice rightInvoiceStatus, Long orderId) {
        // The order-details request is retried with the same policy and canceller as the
        // invoice-status query.
        FutureUtils.voidFold(
            FutureUtils.runWithRetry(
                () -> requestOrderStatus(listener, orderId, paymentToken),
                retryPolicy,
                retryCanceller,
                BillingClientImplPrivonor.getThreadPool(listener.billingClient).getExecutorService()),
            (BillingResult leftBillingResult) -> onOrderDetailsFailed(token, newFuture, leftBillingResult),
            (Server.OrderDetails orderDetails) -> OptionalUtils.voidFold(
                orderDetails.getSkus().stream().findFirst(),
                (NonEmptyString sku) -> onPaymentToken(orderId, paymentToken, params, paymentActivity, newFuture,
                    rightInvoiceStatus, sku),
                () -> {
                    Error error = Error.of(
                        "Payment status doesn't contain the item information (token=%s)", token);
                    Logger.errorD(error);
                    FutureUtils.completeAsLeft(newFuture, error.toBillingResult());
                }),
            BillingClientImplPrivonor.getThreadPool(listener.billingClient).getExecutorService());
    }

    static void onOrderDetailsFailed(String token, CompletableFuture newFuture, BillingResult leftBillingResult) {
        // The message carries the debug message of the BillingResult that ended the retries.
        Error error = Error.of("Failed to query information for an order (token=%s):\n  %s",
            token, leftBillingResult.getDebugMessage());
        Logger.errorD(error);
        FutureUtils.completeAsLeft(newFuture, error.toBillingResult());
    }

    /** The order's purchases for its first SKU, paired with the invoice. */
    static void onPaymentToken(Long orderId, AccessToken paymentToken, BillingFlowTokenParams params,
            ConfigWithoutIntegration.Payments.Activity paymentActivity, CompletableFuture newFuture,
            Server.OrderStatusInfo.Invoice rightInvoiceStatus, NonEmptyString sku) {
        // The future is completed with the Either from createPurchasesFromOrder as it stands. A
        // left error passes through unchanged, and a right purchase list is paired with the
        // invoice.
        newFuture.complete(
            BillingClientImplPrivonor.createPurchasesFromOrder(
                new OrderInfo(orderId, paymentToken, sku, params.getDeveloperPayload(),
                    null, null, null, paymentActivity),
                rightInvoiceStatus.getInvoiceId())
                .mapRight(purchases -> mapPurchasesForInvoice(rightInvoiceStatus, (List) purchases)));
    }

    /** A completed invoice without an order ID. */
    static void processInvoice(BillingFlowTokenParams params, ConfigWithoutIntegration.Payments paymentsConfig,
            Server.OrderStatusInfo.Invoice rightInvoiceStatus, CompletableFuture newFuture, String token) {
        // No order ID: optionally report a purchase built from the invoice alone
        if (Optional.ofNullable(params.getInvokePurchasesUpdatedIfOrderIdMissingOverride())
            .orElse(paymentsConfig.isInvokePurchasesUpdatedIfOrderIdMissing())) {
            // The per-call override wins when it is non-null; for example, an override of false
            // suppresses the purchase even if the config enables it.
            long invoiceId = rightInvoiceStatus.getInvoiceId();
            // The signature is derived from the invoice ID in both arguments. If it is null, the
            // flow fails with the message below instead of reporting a purchase.
            UUID signature = Purchase.generateSignature(invoiceId, invoiceId);
            if (signature != null) {
                // The result of Purchase.create is mapped on both sides: an Error becomes a
                // BillingResult, and a purchase becomes a one-element list paired with the
                // invoice.
                newFuture.complete(Purchase.create(null, signature, invoiceId, -1L,
                    params.getDeveloperPayload(), null, null, null, null, null, null)
                    .mapBoth(Error::toBillingResult,
                        purchase -> mapPurchaseForInvoice(rightInvoiceStatus, purchase)));
                return;
            }
            FutureUtils.completeAsLeft(newFuture, Error.of(
                "Failed to generate a purchase signature for a customized payment token without an order ID (invoice_id=%d token=%s)",
                invoiceId, token).toBillingResult());
            return;
        }
        // With the option off, the flow still succeeds, but the invoice is paired with an empty
        // purchase list.
        FutureUtils.completeAsRight(newFuture,
            Pair.create(rightInvoiceStatus, Collections.EMPTY_LIST));
    }

    /**
     * Builds the right-hand success value: the invoice first, then its purchases.
     */
    static Pair mapPurchasesForInvoice(Server.OrderStatusInfo.Invoice invoice, List purchases) {
        return Pair.create(invoice, purchases);
    }

    /**
     * Wraps a single purchase in a one-element list so it has the same shape as the multi-purchase
     * case.
     */
    static Pair mapPurchaseForInvoice(Server.OrderStatusInfo.Invoice invoice, Purchase purchase) {
        return Pair.create(invoice, Collections.singletonList(purchase));
    }

    static void runEventListeners(ConfigWithoutIntegration.Payments.EventListeners eventListeners) {
        // This is called on the main thread and does not check for null itself; the caller at 136
        // checks first.
        eventListeners.getOpenedListener().onOpened();
    }
}
