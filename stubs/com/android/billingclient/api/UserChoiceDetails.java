// Stand-in for Google Play Billing's com.android.billingclient.api.UserChoiceDetails: the
// purchase token the user chose alternative billing with.
package com.android.billingclient.api;

public final class UserChoiceDetails {
    private final String externalTransactionToken;

    public UserChoiceDetails(String externalTransactionToken) {
        this.externalTransactionToken = externalTransactionToken;
    }

    public String getExternalTransactionToken() {
        return externalTransactionToken;
    }
}
