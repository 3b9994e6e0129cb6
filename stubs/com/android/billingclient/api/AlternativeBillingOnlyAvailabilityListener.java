// Stand-in for Google Play Billing's AlternativeBillingOnlyAvailabilityListener.
package com.android.billingclient.api;

public interface AlternativeBillingOnlyAvailabilityListener {
    void onAlternativeBillingOnlyAvailabilityResponse(BillingResult billingResult);
}
