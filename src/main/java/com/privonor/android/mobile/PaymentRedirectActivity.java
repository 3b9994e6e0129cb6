/*
 * Receives payment redirect URIs and either relaunches the app, ignores the redirect, or forwards
 * it to ActivityPayStation, finishing at once in both onCreate and onNewIntent. State shared
 * across instances lives in static fields for the life of the process.
 */
package com.privonor.android.mobile;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.privonor.android.payments.ui.ActivityPayStation;

import java.util.Collections;
import java.util.HashSet;
import java.util.Optional;
import java.util.Set;

/** Activity serving as a redirect sink for payment flows. */
public final class PaymentRedirectActivity extends Activity {
    /**
     * Invoice ids already forwarded. A second redirect for the same id is dropped, while redirects
     * without an invoice id are always forwarded.
     */
    private static final Set<String> forwardedInvoiceIds = Collections.synchronizedSet(new HashSet<>());
    private static volatile boolean relaunchAlreadyHandled = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleRedirect(getIntent());
        this.finish();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleRedirect(intent);
        this.finish();
    }

    private void handleRedirect(@Nullable Intent intent) {
        Uri data = (intent != null ? intent.getData() : null);
        if (data == null) {
            return;
        }

        if (PaymentRedirectPreferences.isRedirectAppRelaunchEnabled(this) && !PaymentFlowRegistry.isPaymentFlowActive()) {
            // The static flag limits the relaunch to once per process, and the redirect itself is
            // not forwarded on this path.
            if (!PaymentFlowRegistry.isProcessAlive() && !relaunchAlreadyHandled) {
                relaunchAlreadyHandled = true;
                Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                if (launchIntent != null) {
                    startActivity(launchIntent);
                }
            }
            return;
        }

        String xRequestId = null;
        try {
            // getQueryParameter throws on non-hierarchical URIs; that case is treated like a
            // missing id.
            xRequestId = data.getQueryParameter("__xrn");
        } catch (Exception ignored) { }

        // Proceeds only when the id is present and lacks the justFakeRequest: prefix. Otherwise
        // the redirect is logged, and during an active flow the task is sent to the back.
        if (!OptionalUtils.fold(Optional.ofNullable(xRequestId), v -> !v.startsWith("justFakeRequest:"), () -> false)) {
            Logger.warnD("Received an unexpected payment flow redirect, ignoring (url=%s)", data.toString());
            if (PaymentFlowRegistry.isPaymentFlowActive()) {
                moveTaskToBack(true);
            }
            return;
        }

        String invoiceId = data.getQueryParameter("invoice_id");
        if (invoiceId != null && !forwardedInvoiceIds.add(invoiceId)) {
            return;
        }
        // CLEAR_TOP with SINGLE_TOP reuses a running ActivityPayStation, which receives the URI
        // through onNewIntent instead of a new instance being stacked.
        startActivity(
            new Intent(Intent.ACTION_VIEW)
                .setClassName(this, ActivityPayStation.class.getName())
                .setData(data)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
        );
    }
}
