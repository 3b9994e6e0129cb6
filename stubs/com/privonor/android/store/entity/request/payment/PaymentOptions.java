// Stand-in for the Privonor Store SDK's PaymentOptions (order request entity): the body of an order-by-SKU request.
package com.privonor.android.store.entity.request.payment;

import org.json.JSONObject;

public final class PaymentOptions {
    private final String currency;
    private final String language;
    private final String country;
    private final boolean sandbox;
    private final PaymentProjectSettings settings;
    private final CustomParameters customParameters;
    private final TrackingId trackingId;
    private final InstallSource installSource;

    public PaymentOptions(String currency, String language, String country, boolean sandbox,
            PaymentProjectSettings settings, CustomParameters customParameters, TrackingId trackingId,
            InstallSource installSource) {
        this.currency = currency;
        this.language = language;
        this.country = country;
        this.sandbox = sandbox;
        this.settings = settings;
        this.customParameters = customParameters;
        this.trackingId = trackingId;
        this.installSource = installSource;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("currency", currency);
            json.put("locale", language);
            json.put("country", country);
            json.put("sandbox", sandbox);
            if (settings != null) {
                json.put("settings", new JSONObject()
                        .put("return_url", settings.getReturnUrl())
                        .put("payment_method", settings.getPaymentMethod()));
            }
            if (customParameters != null) {
                json.put("custom_parameters", customParameters.toJson());
            }
            if (trackingId != null) {
                json.put("tracking_id", trackingId.getValue());
            }
            if (installSource != null) {
                json.put("install_source", installSource.getValue());
            }
        } catch (Exception ignored) {
        }
        return json;
    }
}
