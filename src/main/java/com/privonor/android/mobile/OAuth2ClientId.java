package com.privonor.android.mobile;

import androidx.annotation.NonNull;

import java.util.Optional;

/** The numeric client id of an OAuth 2.0 client on the sign-in server. */
public final class OAuth2ClientId {
    private final int value;

    public OAuth2ClientId(int value) {
        this.value = value;
    }

    /** A positive id, or empty. */
    @NonNull
    public static Optional<OAuth2ClientId> of(int value) {
        return value > 0 ? Optional.of(new OAuth2ClientId(value)) : Optional.empty();
    }

    public int toInteger() {
        return value;
    }

    @NonNull
    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
