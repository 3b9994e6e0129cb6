/*
 * Holds one captured target and, when a value is consumed, passes the target and that value to one
 * of nineteen static handlers chosen by kind. Most kinds pair a config part, such as log level,
 * theme or event listeners, with a proxy state. The other kinds hand a JWT, a created billing
 * client, a consume result, a country-code pair or a queried event to its handler. The target is
 * typed Object and recovered by a cast only at call time, so the kind given to the constructor
 * must match the target's type.
 */
package com.privonor.android.mobile;

import android.net.Uri;
import android.util.Pair;

import java.util.function.Consumer;

/* Applies the captured target together with the consumed value, chosen by kind. */
public final class BoundConsumer implements Consumer {
    /**
     * Picks the handler in accept and also fixes which types the target and the consumed value
     * must have, since each case casts both.
     */
    public final int kind;
    /**
     * Stored as Object and cast by the matching case, so a target of the wrong type for its kind
     * fails with ClassCastException only when accept runs, not at construction.
     */
    public final Object target;

    public BoundConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object t) {
        // Each case casts the consumed value t to the type its handler takes, so a value that does
        // not fit throws ClassCastException before the handler runs, while a null t passes every
        // cast and reaches the handler as null. Kinds 3 to 5 expect a Common proxy state, 6 to 12
        // a Payments one, and 13 to 16 an EventListeners one.
        switch (this.kind) {
            case 0:
                // Unlike the config cases, the target here is the authenticator and the consumed
                // value is the JWT.
                AuthenticatorPrivonorWithJWT.queueJwtIfChanged((AuthenticatorPrivonorWithJWT) this.target, (JWT) t);
                return;
            case 1:
                BillingClient.Builder.notifyCreated((IBillingClientCreateListener) this.target, (IBillingClientImpl) t);
                return;
            case 2:
                BillingClientImplPrivonor.accessDeliverConsume((ConsumeResponseListener) this.target, (BillingResult) t);
                return;
            case 3:
                ConfigWithoutIntegration.Common.applyLogLevel((LogLevel) this.target, (ConfigWithoutIntegration.Common.ProxyState) t);
                return;
            case 4:
                ConfigWithoutIntegration.Common.applyLocaleOverride((LocaleInfo) this.target, (ConfigWithoutIntegration.Common.ProxyState) t);
                return;
            case 5:
                ConfigWithoutIntegration.Common.applyRetryPolicies((RetryPolicies) this.target, (ConfigWithoutIntegration.Common.ProxyState) t);
                return;
            case 6:
                ConfigWithoutIntegration.Payments.applyShowLogoEnabled((Boolean) this.target, (ConfigWithoutIntegration.Payments.ProxyState) t);
                return;
            case 7:
                ConfigWithoutIntegration.Payments.applyRedirectUrl((Uri) this.target, (ConfigWithoutIntegration.Payments.ProxyState) t);
                return;
            case 8:
                ConfigWithoutIntegration.Payments.applyDomainOverrideConfig((ConfigWithoutIntegration.Payments.DomainOverrideConfig) this.target, (ConfigWithoutIntegration.Payments.ProxyState) t);
                return;
            case 9:
                ConfigWithoutIntegration.Payments.applyActivity((ConfigWithoutIntegration.Payments.Activity) this.target, (ConfigWithoutIntegration.Payments.ProxyState) t);
                return;
            case 10:
                ConfigWithoutIntegration.Payments.applyTheme((ConfigWithoutIntegration.Payments.Theme) this.target, (ConfigWithoutIntegration.Payments.ProxyState) t);
                return;
            case 11:
                ConfigWithoutIntegration.Payments.applyCloseButton((ConfigWithoutIntegration.Payments.CloseButton) this.target, (ConfigWithoutIntegration.Payments.ProxyState) t);
                return;
            case 12:
                ConfigWithoutIntegration.Payments.applyEventListeners((ConfigWithoutIntegration.Payments.EventListeners) this.target, (ConfigWithoutIntegration.Payments.ProxyState) t);
                return;
            case 13:
                ConfigWithoutIntegration.Payments.EventListeners.applyCancelledListener((ConfigWithoutIntegration.Payments.EventListeners.ICancelledListener) this.target, (ConfigWithoutIntegration.Payments.EventListeners.ProxyState) t);
                return;
            case 14:
                ConfigWithoutIntegration.Payments.EventListeners.applyOpenedListener((ConfigWithoutIntegration.Payments.EventListeners.IOpenedListener) this.target, (ConfigWithoutIntegration.Payments.EventListeners.ProxyState) t);
                return;
            case 15:
                ConfigWithoutIntegration.Payments.EventListeners.applyLoadedListener((ConfigWithoutIntegration.Payments.EventListeners.ILoadedListener) this.target, (ConfigWithoutIntegration.Payments.EventListeners.ProxyState) t);
                return;
            case 16:
                ConfigWithoutIntegration.Payments.EventListeners.applyCompletedListener((ConfigWithoutIntegration.Payments.EventListeners.ICompletedListener) this.target, (ConfigWithoutIntegration.Payments.EventListeners.ProxyState) t);
                return;
            case 17:
                // The consumed value is an android.util.Pair handed on unopened, and only the
                // handler reads its contents.
                IntegrationUtilsGoogle.dispatchCountryCodeResult((IntegrationUtils.IQueryGooglePlayCountryCodeCallback) this.target, (Pair) t);
                return;
            // Any kind outside 0 to 17, for example 18 or -1, lands here and treats the target as
            // the event manager.
            default:
                PrivonorEventManager.consumeQueried((PrivonorEventManager) this.target, (PrivonorEvent) t);
                return;
        }
    }
}
