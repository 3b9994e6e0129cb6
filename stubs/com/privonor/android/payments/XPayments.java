// Stand-in for the Privonor Payments SDK's com.privonor.android.payments.XPayments: builds the
// intent that opens the pay station (ActivityPayStation) for an access token, and reads the status
// it closes with.
package com.privonor.android.payments;

import android.content.Context;
import android.content.Intent;

import com.privonor.android.payments.callbacks.PayStationClosedCallback;
import com.privonor.android.payments.data.AccessToken;
import com.privonor.android.payments.ui.ActivityOrientationLock;
import com.privonor.android.payments.ui.ActivityPayStation;
import com.privonor.android.payments.ui.ActivityType;
import com.privonor.android.payments.ui.utils.TrustedWebActivityImageRef;

import java.util.ArrayList;
import java.util.List;

public final class XPayments {
    public static final String EXTRA_ACCESS_TOKEN = "privonor.payments.access_token";
    public static final String EXTRA_SANDBOX = "privonor.payments.sandbox";
    static final String EXTRA_STATUS = "privonor.payments.status";
    static final String EXTRA_INVOICE_ID = "privonor.payments.invoice_id";

    /**
     * This stub stores the config but never reads it, so domain overrides do not change the intent
     * that build makes.
     */
    private static CustomDomainConfig customDomainConfig;

    private XPayments() {}

    public enum Status {
        COMPLETED,
        CANCELLED,
        UNKNOWN
    }

    public enum PayStationVersion {
        V3,
        V4
    }

    public static IntentBuilder createIntentBuilder(Context context) {
        return new IntentBuilder(context);
    }

    public static void setCustomDomainConfig(CustomDomainConfig config) {
        customDomainConfig = config;
    }

    /** How the pay station closed: its status and, when known, the invoice it paid. */
    public static final class Result {
        private final Status status;
        private final String invoiceId;

        Result(Status status, String invoiceId) {
            this.status = status;
            this.invoiceId = invoiceId;
        }

        public static Result fromResultIntent(Intent intent) {
            if (intent == null) {
                return new Result(Status.UNKNOWN, null);
            }
            String status = intent.getStringExtra(EXTRA_STATUS);
            return new Result(status == null ? Status.UNKNOWN : Status.valueOf(status), intent.getStringExtra(EXTRA_INVOICE_ID));
        }

        public static Intent toResultIntent(Status status, String invoiceId) {
            return new Intent().putExtra(EXTRA_STATUS, status.name()).putExtra(EXTRA_INVOICE_ID, invoiceId);
        }

        public Status getStatus() {
            return status;
        }

        public String getInvoiceId() {
            return invoiceId;
        }
    }

    public static final class IntentBuilder {
        private final Context context;
        private AccessToken accessToken;
        private boolean sandbox;
        private String redirectScheme;
        private String redirectHost;
        private ActivityType activityType = ActivityType.WEB_VIEW;
        private boolean forceSystemBrowser;
        private ActivityOrientationLock orientationLock;
        private TrustedWebActivityImageRef trustedWebActivityImage;
        private List<String> allowedRedirectCustomParams = new ArrayList<>();
        private PayStationClosedCallback closedCallback;

        public IntentBuilder(Context context) {
            this.context = context;
        }

        public IntentBuilder accessToken(AccessToken accessToken) {
            this.accessToken = accessToken;
            return this;
        }

        public IntentBuilder isSandbox(boolean sandbox) {
            this.sandbox = sandbox;
            return this;
        }

        public IntentBuilder setRedirectUriScheme(String scheme) {
            this.redirectScheme = scheme;
            return this;
        }

        public IntentBuilder setRedirectUriHost(String host) {
            this.redirectHost = host;
            return this;
        }

        public IntentBuilder setActivityType(ActivityType activityType) {
            this.activityType = activityType;
            return this;
        }

        public IntentBuilder setForceSystemBrowser(boolean force) {
            this.forceSystemBrowser = force;
            return this;
        }

        public IntentBuilder setActivityOrientationLock(ActivityOrientationLock lock) {
            this.orientationLock = lock;
            return this;
        }

        public IntentBuilder setTrustedWebActivityImage(TrustedWebActivityImageRef image) {
            this.trustedWebActivityImage = image;
            return this;
        }

        public IntentBuilder setAllowedRedirectCustomParams(List<String> params) {
            this.allowedRedirectCustomParams = params;
            return this;
        }

        public IntentBuilder setPayStationClosedCallback(PayStationClosedCallback callback) {
            this.closedCallback = callback;
            return this;
        }

        /**
         * In this stub only the access token string and the sandbox flag reach the intent. The
         * redirect scheme and host, activity type, system browser flag, orientation lock, image,
         * custom params and closed callback are kept on the builder but never read.
         */
        public Intent build() {
            if (accessToken == null) {
                throw new IllegalArgumentException("An access token is required");
            }
            return new Intent(context, ActivityPayStation.class)
                    .putExtra(EXTRA_ACCESS_TOKEN, accessToken.getToken())
                    .putExtra(EXTRA_SANDBOX, sandbox);
        }
    }
}
