// Stand-in for Google Play Billing's com.android.billingclient.api.UserChoiceBillingListener.
package com.android.billingclient.api;

public interface UserChoiceBillingListener {
    void userSelectedAlternativeBilling(UserChoiceDetails userChoiceDetails);
}
