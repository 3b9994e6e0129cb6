// Stand-in for the Privonor Store SDK's PaymentProjectSettings (order request entity): UI, return URL, redirect policy and payment method of an order.
package com.privonor.android.store.entity.request.payment;

public final class PaymentProjectSettings {
    private final UiProjectSetting ui;
    private final Integer paymentMethod;
    private final String returnUrl;
    private final SettingsRedirectPolicy redirectPolicy;
    private final String externalId;
    private final Solution solution;
    private final SDKTokenSettings sdkTokenSettings;
    private final Boolean emailCollectionConsentOptIn;

    public PaymentProjectSettings(UiProjectSetting ui, Integer paymentMethod, String returnUrl,
            SettingsRedirectPolicy redirectPolicy, String externalId, Solution solution,
            SDKTokenSettings sdkTokenSettings, Boolean emailCollectionConsentOptIn) {
        this.ui = ui;
        this.paymentMethod = paymentMethod;
        this.returnUrl = returnUrl;
        this.redirectPolicy = redirectPolicy;
        this.externalId = externalId;
        this.solution = solution;
        this.sdkTokenSettings = sdkTokenSettings;
        this.emailCollectionConsentOptIn = emailCollectionConsentOptIn;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public Integer getPaymentMethod() {
        return paymentMethod;
    }
}
