package com.privonor.android.mobile;

import androidx.annotation.NonNull;

import com.android.billingclient.api.UserChoiceDetails;

/** The user's choice of alternative billing, held until its sink has a callback. */
final class GooglePlayUserChoiceDetailsPayload {
    @NonNull
    public final UserChoiceDetails details;

    GooglePlayUserChoiceDetailsPayload(@NonNull UserChoiceDetails details) {
        this.details = details;
    }
}
