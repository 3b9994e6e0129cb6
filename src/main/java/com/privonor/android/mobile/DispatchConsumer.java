/*
 * Packs many two-value callbacks into one Consumer type: one object bound at construction is
 * paired with the value given to accept(), and the kind picks a static handler that takes both.
 * The bound target is stored as Object and is cast only inside the chosen branch. A kind and
 * target that disagree therefore throw ClassCastException when accept() runs, not when the
 * consumer is built, and the same holds for the accepted value. Each branch returns right after
 * its call, so one accept() runs one handler.
 */
package com.privonor.android.mobile;

import android.net.Uri;
import android.util.Pair;

import java.util.function.Consumer;

/** Consumer with one bound value that forwards to a target chosen by {@code kind}. */
public final class DispatchConsumer implements Consumer {
    /**
     * Values 0 to 17 are listed, and anything else enqueues an PrivonorEvent. Kinds 3 to 5 pass a
     * common setting, 6 to 12 a payments setting and 13 to 16 an event listener, each with the
     * proxy state given to accept().
     */
    public final int kind;
    /**
     * The real type of this value depends on kind, for example a LogLevel for kind 3 or a
     * PrivonorEventManager for the default branch.
     */
    public final Object target;

    /**
     * The kind is not range-checked here. Any int is accepted, and values outside 0 to 17 all
     * reach the default branch.
     */
    public DispatchConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            // In every branch the bound target is the first argument and the accepted object the
            // second.
            case 0:
                AuthenticatorPrivonorWithJWT.queueJwtIfChanged((AuthenticatorPrivonorWithJWT) this.target, (JWT) obj);
                return;
            case 1:
                BillingClient.Builder.notifyCreated((IBillingClientCreateListener) this.target, (IBillingClientImpl) obj);
                return;
            case 2:
                BillingClientImplPrivonor.accessDeliverConsume((ConsumeResponseListener) this.target, (BillingResult) obj);
                return;
            // For example, new DispatchConsumer(level, 3).accept(state) becomes
            // applyLogLevel(level, state), so one consumer per setting can be applied to any proxy
            // state given later.
            case 3:
                ConfigWithoutIntegration.Common.applyLogLevel((LogLevel) this.target, (ConfigWithoutIntegration.Common.ProxyState) obj);
                return;
            case 4:
                ConfigWithoutIntegration.Common.applyLocaleOverride((LocaleInfo) this.target, (ConfigWithoutIntegration.Common.ProxyState) obj);
                return;
            case 5:
                ConfigWithoutIntegration.Common.applyRetryPolicies((RetryPolicies) this.target, (ConfigWithoutIntegration.Common.ProxyState) obj);
                return;
            // The Payments kinds run 6 to 12. Kind 6 needs a Boolean target and kind 7 a Uri, so
            // boxing or passing the wrong type only fails at accept().
            case 6:
                ConfigWithoutIntegration.Payments.applyShowLogoEnabled((Boolean) this.target, (ConfigWithoutIntegration.Payments.ProxyState) obj);
                return;
            case 7:
                ConfigWithoutIntegration.Payments.applyRedirectUrl((Uri) this.target, (ConfigWithoutIntegration.Payments.ProxyState) obj);
                return;
            case 8:
                ConfigWithoutIntegration.Payments.applyDomainOverrideConfig((ConfigWithoutIntegration.Payments.DomainOverrideConfig) this.target, (ConfigWithoutIntegration.Payments.ProxyState) obj);
                return;
            case 9:
                ConfigWithoutIntegration.Payments.applyActivity((ConfigWithoutIntegration.Payments.Activity) this.target, (ConfigWithoutIntegration.Payments.ProxyState) obj);
                return;
            case 10:
                ConfigWithoutIntegration.Payments.applyTheme((ConfigWithoutIntegration.Payments.Theme) this.target, (ConfigWithoutIntegration.Payments.ProxyState) obj);
                return;
            case 11:
                ConfigWithoutIntegration.Payments.applyCloseButton((ConfigWithoutIntegration.Payments.CloseButton) this.target, (ConfigWithoutIntegration.Payments.ProxyState) obj);
                return;
            case 12:
                ConfigWithoutIntegration.Payments.applyEventListeners((ConfigWithoutIntegration.Payments.EventListeners) this.target, (ConfigWithoutIntegration.Payments.ProxyState) obj);
                return;
            // Kinds 13 to 16 bind one listener object and apply it to an
            // EventListeners.ProxyState, mirroring how kinds 3 to 12 apply settings.
            case 13:
                ConfigWithoutIntegration.Payments.EventListeners.applyCancelledListener((ConfigWithoutIntegration.Payments.EventListeners.ICancelledListener) this.target, (ConfigWithoutIntegration.Payments.EventListeners.ProxyState) obj);
                return;
            case 14:
                ConfigWithoutIntegration.Payments.EventListeners.applyOpenedListener((ConfigWithoutIntegration.Payments.EventListeners.IOpenedListener) this.target, (ConfigWithoutIntegration.Payments.EventListeners.ProxyState) obj);
                return;
            case 15:
                ConfigWithoutIntegration.Payments.EventListeners.applyLoadedListener((ConfigWithoutIntegration.Payments.EventListeners.ILoadedListener) this.target, (ConfigWithoutIntegration.Payments.EventListeners.ProxyState) obj);
                return;
            case 16:
                ConfigWithoutIntegration.Payments.EventListeners.applyCompletedListener((ConfigWithoutIntegration.Payments.EventListeners.ICompletedListener) this.target, (ConfigWithoutIntegration.Payments.EventListeners.ProxyState) obj);
                return;
            // Kind 17 accepts a raw Pair and passes it with the bound country-code callback. The
            // element types of the Pair are not checked here.
            case 17:
                IntegrationUtilsGoogle.dispatchCountryCodeResult((IntegrationUtils.IQueryGooglePlayCountryCodeCallback) this.target, (Pair) obj);
                return;
            // Kind 18, and any other unlisted value including negatives, lands here. The target
            // must be a PrivonorEventManager and the accepted value a PrivonorEvent.
            default:
                PrivonorEventManager.consumeQueried((PrivonorEventManager) this.target, (PrivonorEvent) obj);
                return;
        }
    }
}
